package com.sytenix.analysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Viewshed based on image coordinates and a GeoElement.
 *
 * A [GeoElementViewshed] is a directional (using both horizontal and vertical angles) analysis of
 * the visibility from a fixed point in a scene. Create an instance of this class and set the
 * observer (a GeoElement), horizontal angle, vertical angle, near and far distances, and the
 * heading and pitch. These properties define the fixed-point, spatial, and directional constraints.
 * You can perform the analysis using an [AnalysisOverlay].
 *
 * Add the [GeoElementViewshed] to the [AnalysisOverlay] analyses collection. To use the viewshed
 * in a scene, add the an [AnalysisOverlay] to a [SceneView].
 *
 * You can use the viewshed [offsetX], [offsetY], [offsetZ] properties to position the center of the
 * viewshed lines.
 */

public class GeoElementViewshed internal constructor(
    internal val coreGeoElementViewshed: CoreGeoElementViewshed,
    addToCache: Boolean,
) : Viewshed(coreGeoElementViewshed) {

    /**
     * Creates a geo element viewshed that either projects from a GeoElement.
     *
     * @param geoElement The geo element from which the viewshed is visualized
     * @param horizontalAngle The horizontal field of view (in degrees) for the analysis, between 0 and 360 degrees.
     * @param verticalAngle The vertical field of view (in degrees) for the analysis, between 0 and 180 degrees.
     * @param headingOffset The horizontal offset (in degrees) from the observer
     * @param pitchOffset The vertical offset (in degrees) from the observer
     * @param minDistance The analysis min distance in meters, from the observer location.
     * @param maxDistance The analysis max distance in meters, from the observer location.
     */
    public constructor(
        geoElement: GeoElement,
        horizontalAngle: Double,
        verticalAngle: Double,
        headingOffset: Double,
        pitchOffset: Double,
        minDistance: Double? = null,
        maxDistance: Double? = null
    ) : this(
        CoreGeoElementViewshed(
            geoElement.coreElement,
            horizontalAngle,
            verticalAngle,
            minDistance.takeIf { it != null && !it.isNaN() && it >= 0 } ?: 0.0,
            maxDistance.takeIf { it != null && !it.isNaN() && it >= 0 } ?: 0.0,
            headingOffset,
            pitchOffset
        ),
        true
    ) {
        // The core object already exists at this point. A min or max distance that is null, NaN or
        // negative was passed to it as 0.0; for example, maxDistance = -5.0 becomes 0.0. The
        // angles and offsets are passed on unchanged.
        _geoElement = geoElement
    }

    /**
     * Registers this wrapper with Factory's cache only when addToCache is true, which the public
     * constructor always passes.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeoElementViewshed, this)
        }
    }

    /**
     * The geo element from which the viewshed will be calculated.
     *
     *
     * This can either be a point or a renderable.
     *
     */
    public val geoElement: GeoElement
        get() = _geoElement ?: coreGeoElementViewshed.geoElement.convertToPublic<Any?>().run { this as GeoElement }
            .also { _geoElement = it }

    /**
     * Declared after the init block, but its null initializer still runs before the secondary
     * constructor body, so the geoElement stored there stands. Otherwise the getter fills it on
     * first read and throws if the converted element is not a GeoElement.
     */
    private var _geoElement: GeoElement? = null

    /**
     * Returns/modifies horizontal offset for the geo element viewshed.
     *
     *
     * heading offset is set to change the horizontal FOV from the relative angle specified. The default value is 0.
     *
     *
     * When a viewshed visualized in a scene, this is the east-west rotation in degrees.
     *
     */
    public var headingOffset: Double
        get() = coreGeoElementViewshed.headingOffset
        set(value) {
            // Written straight to the core object with no range check or normalization.
            coreGeoElementViewshed.headingOffset = value
        }

    /**
     * The observer's x, y, and z offsets from the observer's point in the map.
     *
     *
     * It is recommended to use an offset with the height of the observer (such as 1.8m)
     * because obstructions between the actual point and the target can negatively affect
     * the location of the point on an elevation surface.
     *
     */
    public var offsetX: Double
        get() = coreGeoElementViewshed.offsetX
        set(value) {
            // Like offsetY and offsetZ, the value goes to the core object as given.
            coreGeoElementViewshed.offsetX = value
        }

    /**
     * Covered by the offsetX documentation above.
     */
    public var offsetY: Double
        get() = coreGeoElementViewshed.offsetY
        set(value) {
            coreGeoElementViewshed.offsetY = value
        }

    /**
     * Covered by the offsetX documentation above.
     */
    public var offsetZ: Double
        get() = coreGeoElementViewshed.offsetZ
        set(value) {
            coreGeoElementViewshed.offsetZ = value
        }

    /**
     * Returns/modifies vertical offset for the geo element viewshed.
     *
     *
     * Pitch offset is set to change the vertical FOV from the relative angle specified. The default value is 0
     *
     *
     * When a viewshed visualized in a scene, this is the north-south rotation in degrees.
     *
     */
    public var pitchOffset: Double
        get() = coreGeoElementViewshed.pitchOffset
        set(value) {
            // Written straight to the core object with no range check or normalization.
            coreGeoElementViewshed.pitchOffset = value
        }

    /**
     * Builds wrappers through the internal constructor, with the cache flag given by the caller.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGeoElementViewshed, GeoElementViewshed>(::GeoElementViewshed)
}
