package com.sytenix.internal.jni;

/**
 * Codes start at -1 for NONE, so a code never equals the ordinal. Convert only through fromValue
 * and getValue.
 */
public enum CorePresetColorRampType {
  /**
   * The preset color ramp type is neither elevation or selective contour.
   */
  NONE(-1),
  /**
   * The preset colors ramps applied to the elevation are default hillshade, light, screen.
   */
  ELEVATION(0),
  /**
   * The preset colors ramps applied to the slope style elevation queries are 3 different screen
   * color ramps.
   */
  DEMSCREEN(1),
  /**
   * The preset colors ramps applied to the aspect style elevation queries are 6 different light
   * and dark color ramps.
   */
  DEMLIGHT(2);
  private final int mValue;
  CorePresetColorRampType(int mValue1) {
    mValue= mValue1;
  }

  /**
   * This is a linear scan over the constants, and any code outside -1 to 2 throws
   * UnsupportedOperationException.
   */
  public static CorePresetColorRampType fromValue(int value) {
    for (CorePresetColorRampType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CorePresetColorRampType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
