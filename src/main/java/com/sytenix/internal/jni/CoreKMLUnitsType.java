package com.sytenix.internal.jni;

/**
 * An enumeration of KML units types.
 */
public enum CoreKMLUnitsType {
  /**
   * Sets the units to fraction mode.
   */
  FRACTION(0),
  /**
   * Sets the units to pixels mode.
   */
  PIXELS(1),
  /**
   * Sets the units to inset pixels mode.
   */
  INSETPIXELS(2);
  /**
   * Native unit codes 0 to 2; values are compared by number, not by ordinal.
   */
  private final int mValue;

  CoreKMLUnitsType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLUnitsType fromValue(int value) {
    for (CoreKMLUnitsType enumValue : CoreKMLUnitsType.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // There is no default unit, so any code other than 0, 1 or 2 throws.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLUnitsType.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
