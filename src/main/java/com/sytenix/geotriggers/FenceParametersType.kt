package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceParametersType

/**
 * Provides information about the FenceParameters object type.
 */
public abstract class FenceParametersType private constructor(
  internal val coreFenceParametersType: CoreFenceParametersType
) {
  /**
   * The type of graphic fence parameters.
   */
  public object GraphicFenceParameters : FenceParametersType(
    coreFenceParametersType = CoreFenceParametersType.GRAPHICFENCEPARAMETERS
  )

  /**
   * The type of feature fence parameters.
   */
  public object FeatureFenceParameters : FenceParametersType(
    coreFenceParametersType = CoreFenceParametersType.FEATUREFENCEPARAMETERS
  )

  /**
   * The type of graphics overlay fence parameters.
   */
  public object GraphicsOverlayFenceParameters : FenceParametersType(
    coreFenceParametersType = CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS
  )

  /**
   * A factory for "converting" core-api objects to [FenceParametersType].
   */
  public object Factory {
    /**
     * Returns a [FenceParametersType] object for the given [CoreFenceParametersType].
     */
    public fun convertToPublic(
      coreFenceParametersType: CoreFenceParametersType
    ): FenceParametersType {
      // This when has no else and must be exhaustive over the core enum, so a new core value stops
      // compilation until it is mapped. Each branch returns a singleton, so results compare by
      // identity.
      return when (coreFenceParametersType) {
        CoreFenceParametersType.FEATUREFENCEPARAMETERS -> FeatureFenceParameters
        CoreFenceParametersType.GRAPHICFENCEPARAMETERS -> GraphicFenceParameters
        CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS -> GraphicsOverlayFenceParameters
      }
    }
  }
}
