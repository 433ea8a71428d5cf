package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceParameters
import com.sytenix.internal.jni.CoreFenceParametersType
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Base class for the parameters that define a geotrigger fence.
 */
public sealed class FenceParameters(
  internal val coreFenceParameters: CoreFenceParameters,
) {
  /**
   * Gets the buffer distance around the geometry.
   */
  public val bufferDistance: Double
    get() = coreFenceParameters.bufferDistance

  /** The object type of this [FenceParameters]. */
  internal val objectType: FenceParametersType
    get() = FenceParametersType.Factory.convertToPublic(coreFenceParameters.objectType)

  /**
   * The concrete subclass is chosen from the created core object's type tag, not decided here.
   */
  public companion object {
    /**
     * Creates fence parameters from the geometry of a [GeoElement] and a buffer distance.
     * The concrete type returned follows the type of the core object that is created.
     *
     * @param geoElement The element used as the source geometry of the fence definition.
     * @param bufferDistance Buffer distance around the geometry.
     */
    public fun createFromGeoElement(geoElement: GeoElement, bufferDistance: Double): FenceParameters {
      // The factory returns null for an unmatched core type, so the non-null assertion throws a
      // NullPointerException there rather than returning null.
      return Factory.convertToPublic(
        CoreFenceParameters.createFromGeoElement(geoElement.coreElement, bufferDistance)
      )!!
    }
  }

  /**
   * A factory for "converting" core-api objects to [FenceParameters].
   */
  public object Factory : FenceParametersFactory()
}
