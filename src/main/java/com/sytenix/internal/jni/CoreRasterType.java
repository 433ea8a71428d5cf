package com.sytenix.internal.jni;

/**
 * UNKNOWN is -1, so the code is one less than the ordinal. Never use ordinal() in place of
 * getValue.
 */
public enum CoreRasterType {
  /**
   * The raster type is unknown. The raster did not load yet.
   */
  UNKNOWN(-1),
  /**
   * The raster is a regular raster.
   */
  RASTER(0),
  /**
   * The raster is a mosaic dataset raster product.
   */
  MOSAICDATASETRASTER(1),
  /**
   * The raster is a GeoPackage raster product.
   */
  GEOPACKAGERASTER(2),
  /**
   * The raster is an image service.
   */
  IMAGESERVICERASTER(3);
  private final int mValue;
  CoreRasterType(int mValue1) {
    mValue= mValue1;
  }

  public static CoreRasterType fromValue(int value) {
    for (CoreRasterType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // An unmatched code throws, so -1 must stay declared for UNKNOWN to round-trip.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
