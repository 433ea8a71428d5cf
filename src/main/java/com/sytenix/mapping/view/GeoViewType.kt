package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGeoViewType

/**
 * [GeoViewType] values that indicate the types of GeoViews that are available.
 */
public sealed class GeoViewType(internal val coreGeoViewType: CoreGeoViewType) {
  /**
   * Represents an unknown [GeoView] type.
   */
  public object Unknown : GeoViewType(CoreGeoViewType.UNKNOWN)

  /**
   * Represents a [MapView].
   */
  public object MapView : GeoViewType(CoreGeoViewType.MAPVIEW)

  /**
   * Represents a [SceneView].
   */
  public object SceneView : GeoViewType(CoreGeoViewType.SCENEVIEW)

  /**
   * The when has no else, so a new CoreGeoViewType value fails compilation until mapped here.
   */
  public object Factory {
    /**
     * Converts a [CoreGeoViewType] to the matching [GeoViewType] instance.
     */
    public fun convertToPublic(coreGeoViewType: CoreGeoViewType): GeoViewType =
      when (coreGeoViewType) {
        // Each core value maps to a singleton, so results compare by identity.
        CoreGeoViewType.MAPVIEW -> MapView
        CoreGeoViewType.SCENEVIEW -> SceneView
        CoreGeoViewType.UNKNOWN -> Unknown
      }
  }
}
