package com.sytenix.internal.jni;

/**
 * Elevation source type
 */
public enum CoreElevationSourceType {
  /**
   * Unlike the neighbouring enums, UNKNOWN here is 0, not -1, so the two real source types start
   * at 1.
   */
  UNKNOWN(0),

  /**
   * An ArcGIS tiled elevation source
   */
  ARCGISTILEDELEVATIONSOURCE(1),
  /**
   * A raster elevation source
   */
  RASTERELEVATIONSOURCE(2)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreElevationSourceType fromValue(int value) {
    CoreElevationSourceType enumValue = null;
    CoreElevationSourceType[] vs = values();
    for (CoreElevationSourceType v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // -1 is not a code in this enum and throws like any other unmatched value; only 0 maps to
    // UNKNOWN.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreElevationSourceType.values()");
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

  private CoreElevationSourceType(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
