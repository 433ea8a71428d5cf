package com.sytenix.internal.jni;

/**
 * An enumeration of KML style types.
 */
public enum CoreKMLStyleType {
  /**
   * The unknown KML style type.
   */
  UNKNOWN(-1),
  /**
   * The KML line style type.
   */
  KMLLINESTYLE(0),
  /**
   * The KML icon style type.
   */
  KMLICONSTYLE(1),
  /**
   * The KML polygon style type.
   */
  KMLPOLYGONSTYLE(2),
  /**
   * The KML label style type.
   */
  KMLLABELSTYLE(3);
  /**
   * UNKNOWN is -1 and the concrete style types run 0 to 3.
   */
  private final int mValue;

  CoreKMLStyleType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLStyleType fromValue(int value) {
    // A code outside -1 to 3 throws; the scan never falls back to UNKNOWN.
    for (CoreKMLStyleType enumValue : CoreKMLStyleType.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLStyleType.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
