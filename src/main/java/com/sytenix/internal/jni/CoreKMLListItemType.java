package com.sytenix.internal.jni;

/**
 * An enumeration of KML list item types.
 */
public enum CoreKMLListItemType {
  /**
   * The unknown KML list item type.
   */
  UNKNOWN(-1),
  /**
   * getValue is the integer exchanged with native code; UNKNOWN is -1, so the known types start at
   * 0.
   */
  CHECK(0),
  /**
   * The radio button list item type.
   */
  RADIOFOLDER(1),
  CHECKHIDECHILDREN(2),
  CHECKOFFONLY(3);
  private final int mValue;

  CoreKMLListItemType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLListItemType fromValue(int value) {
    // A code with no matching constant throws rather than mapping to UNKNOWN.
    for (CoreKMLListItemType enumValue : CoreKMLListItemType.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLListItemType.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
