package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.raster.SlopeType

/**
 * The hillshade renderer implementation. This implementation detail remains internal from exposure
 * to the developer.
 */
internal class HillshadeRendererImpl(coreHillshadeRenderer: CoreHillshadeRenderer) :
  HillshadeRenderer(coreHillshadeRenderer) {
  /**
   * Builds the core renderer from these values and wraps it; slopeType is passed as its core
   * value, and no settings are kept in this class.
   */
  constructor(
    altitude: Double,
    azimuth: Double,
    zFactor: Double,
    slopeType: SlopeType,
    pixelSizeFactor: Double,
    pixelSizePower: Double,
    outputBitDepth: Int
  ) : this(
    CoreHillshadeRenderer(
      altitude,
      azimuth,
      zFactor,
      slopeType.coreSlopeType,
      pixelSizeFactor,
      pixelSizePower,
      outputBitDepth
    )
  )
}
