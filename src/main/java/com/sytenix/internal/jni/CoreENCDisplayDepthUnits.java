package com.sytenix.internal.jni;

/**
 * ENC display depth units
 */
public enum CoreENCDisplayDepthUnits {
  /**
   * Meters
   */
  METERS(1),
    /**
   * Feet
   */
  FEET(2),
    /**
   * Fathoms
   */
  FATHOMS(3)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreENCDisplayDepthUnits fromValue(int value) {
    // Linear scan over values(); the first constant whose code equals value wins, so codes must
    // stay unique.
    CoreENCDisplayDepthUnits enumValue = null;
    CoreENCDisplayDepthUnits[] vs = values();
    for (CoreENCDisplayDepthUnits v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Codes start at 1, so 0 or any unlisted code throws instead of returning null.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreENCDisplayDepthUnits.values()");
    }

    return enumValue;
  }

  /**
   * Gets the actual enum value that gets passed to native methods.
   * @return an int value
   */
  public int getValue() {
    return mValue;
  }

  private CoreENCDisplayDepthUnits(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
