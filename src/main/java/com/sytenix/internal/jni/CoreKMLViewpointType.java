package com.sytenix.internal.jni;

/**
 * An enumeration of KML viewpoint types.
 */
public enum CoreKMLViewpointType {
  /**
   * The unknown KML viewpoint type.
   */
  UNKNOWN(-1),
  /**
   * The KML camera type.
   */
  CAMERA(0),
  /**
   * The KML LookAt type.
   */
  LOOKAT(1);
  /**
   * UNKNOWN is -1, CAMERA is 0 and LOOKAT is 1.
   */
  private final int mValue;

  CoreKMLViewpointType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLViewpointType fromValue(int value) {
    for (CoreKMLViewpointType enumValue : CoreKMLViewpointType.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // A code such as 2 throws; only -1, 0 and 1 resolve.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLViewpointType.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
