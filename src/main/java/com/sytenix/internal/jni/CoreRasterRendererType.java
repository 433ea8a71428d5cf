package com.sytenix.internal.jni;

/**
 * Codes 0 to 5 follow declaration order. Reordering the constants is harmless, because lookups
 * compare the stored code, but changing a code changes the mapping.
 */
public enum CoreRasterRendererType {
  /**
   * Base class for raster renderers.
   */
  RASTERRENDERER(0),
  /**
   * A raster renderer that blends multiple color-mapped bands. This could be used in applying a multidimensional render rule.
   */
  BLENDRENDERER(1),
  /**
   * A raster renderer that applies a colormap and optional hillshade.
   */
  COLORMAPRENDERER(2),
  /**
   * A raster renderer that applies an elevation color ramp.
   */
  HILLSHADERENDERER(3),
  /**
   * A raster renderer that applies RGB colors to the output.
   */
  RGBRENDERER(4),
  /**
   * A raster renderer that applies a contrast stretch to the output colors.
   */
  STRETCHRENDERER(5);
  private final int mValue;
  CoreRasterRendererType(int mValue1) {
    mValue= mValue1;
  }

  /**
   * A code with no constant, for example 6, throws UnsupportedOperationException instead of
   * returning null.
   */
  public static CoreRasterRendererType fromValue(int value) {
    for (CoreRasterRendererType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterRendererType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
