package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLocationToScreenResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the information returned by [SceneView.locationToScreen(...)][SceneView.locationToScreen].
 *
 * If a loaded Esri basemap is set, this will include information about whether the location is above or below the ground
 * (if below, if it's obscured by the basemap or not).
 */
public class LocationToScreenResult internal constructor(
    internal val coreLocationToScreenResult: CoreLocationToScreenResult
) {

    /**
     * The point, in screen coordinates, to place the overlaid item.
     */
    public val screenPoint: DoubleXY
        get() = DoubleXY.Factory.convertToPublic(coreLocationToScreenResult.screenPoint)

    /**
     * Indicates whether the point is visible.
     * * If the map's base layer [Basemap] is an Esri basemap, this is more fine-grained than a boolean.
     * * If the basemap is a custom one, the visibility will be either [SceneLocationVisibility.VISIBLE_ABOVE_GROUND]
     * or [SceneLocationVisibility.OCCLUDED], free of any information about whether or not the point is below the ground
     * or whether the point is below the basemap.
     */
    public val visibility: SceneLocationVisibility
        get() = SceneLocationVisibility.Factory.convertToPublic(coreLocationToScreenResult.visibility)

    /**
     * Wraps an existing core result through the internal constructor. The getters above keep no
     * copy and convert from the wrapped core object on every access.
     */
    internal object Factory :
        WrappingFactory<CoreLocationToScreenResult, LocationToScreenResult>(::LocationToScreenResult)
}
