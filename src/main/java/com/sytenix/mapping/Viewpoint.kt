package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Camera

/**
 * Defines the visible geographic region of a map display. A viewpoint can either be a center and
 * scale (see [Point]) or a bounding geometry (see [Geometry]).
 * The viewpoint is used when setting the initial extent of a map or scene.
 */
public class Viewpoint internal constructor(internal val coreViewpoint: CoreViewpoint) :
    JsonSerializable by JsonSerializableImpl(coreViewpoint) {

    /**
     * Lazily filled caches. Each wrapper is built from the core viewpoint on first read and the
     * same instance is returned afterwards.
     */
    private lateinit var _targetGeometry: Geometry
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
    /**
     * Holds the Camera given to a constructor, so the getter returns that same object. When it is
     * null, the getter reads the core camera. A null result is not kept, so the core is asked
     * again on the next read.
     */
    private var _camera: Camera? = null

    /**
     * Creates a Viewpoint using a boundingGeometry and Camera. When this Viewpoint is
     * assigned to a GeoView, the view will be framed using both the boundingGeometry and the
     * Camera.
     *
     * @param boundingGeometry bounding geometry
     * @param camera framing Camera settings
     */
    public constructor(
        boundingGeometry: Geometry,
        camera: Camera
    ) : this(
        CoreViewpoint(
            boundingGeometry.coreGeometry,
            camera.coreCamera
        )
    ) {
        // Keeps the caller's Camera so `camera` returns this instance rather than a new wrapper of
        // the core camera.
        _camera = camera
    }

    /**
     * Creates a Viewpoint using a center and scale factor and Camera. When
     * this Viewpoint is assigned to a GeoView, the view will be framed using both the center
     * and scale factor and the Camera.
     *
     * @param center center point of the viewpoint
     * @param scale scale factor relative to the full extent of the map
     * @param camera framing Camera settings
     */
    public constructor(center: Point, scale: Double, camera: Camera) : this(
        CoreViewpoint(center.corePoint, scale, camera.coreCamera)
    ) {
        _camera = camera
    }

    /**
     * Creates a Viewpoint from a latitude, a longitude and a scale factor, with an optional Camera.
     *
     * @param latitude latitude of the center
     * @param longitude longitude of the center
     * @param scale scale factor relative to the full extent of the map
     * @param camera optional framing Camera settings
     */
    public constructor(
        latitude: Double,
        longitude: Double,
        scale: Double,
        camera: Camera? = null
    ) : this(
        if (camera != null) CoreViewpoint(latitude, longitude, scale, camera.coreCamera)
        else CoreViewpoint(latitude, longitude, scale)
    ) {
        // May be null. The `camera` getter then falls back to the core viewpoint's camera.
        _camera = camera
    }

    /**
     * Creates a Viewpoint from a bounding geometry, with an optional rotation and Camera.
     *
     * @param boundingGeometry bounding geometry
     * @param rotation optional rotation in degrees
     * @param camera optional framing Camera settings
     */
    public constructor(
        boundingGeometry: Geometry,
        rotation: Double? = null,
        camera: Camera? = null
    ) : this(
        when {
            // The combined case must come first. Otherwise a single-value branch would match and
            // silently drop the other argument.
            rotation != null && camera != null -> CoreViewpoint(
                boundingGeometry.coreGeometry,
                rotation,
                camera.coreCamera
            )
            rotation != null -> CoreViewpoint(boundingGeometry.coreGeometry, rotation)
            camera != null -> CoreViewpoint(boundingGeometry.coreGeometry, camera.coreCamera)
            else -> CoreViewpoint(boundingGeometry.coreGeometry)
        }
    ) {
        _camera = camera
    }

    /**
     * Creates a Viewpoint from a center and scale factor, with an optional rotation and Camera.
     *
     * @param center center point of the viewpoint
     * @param scale scale factor relative to the full extent of the map
     * @param rotation optional rotation in degrees
     * @param camera optional framing Camera settings
     */
    public constructor(
        center: Point,
        scale: Double,
        rotation: Double? = null,
        camera: Camera? = null
    ) : this(
        when {
            // Same order as the bounding-geometry constructor. The combined case is tested before
            // the single-value branches, so neither rotation nor camera is lost.
            rotation != null && camera != null -> CoreViewpoint(
                center.corePoint,
                scale,
                rotation,
                camera.coreCamera
            )
            rotation != null -> CoreViewpoint(center.corePoint, scale, rotation)
            camera != null -> CoreViewpoint(center.corePoint, scale, camera.coreCamera)
            else -> CoreViewpoint(center.corePoint, scale)
        }
    ) {
        _camera = camera
    }

    /**
     * The Camera assigned to this Viewpoint. If none was given at construction, it is read from
     * the underlying viewpoint.
     */
    public val camera: Camera?
        get() = _camera ?: Camera.Factory.convertToPublic(coreViewpoint.camera).also { _camera = it }

    /**
     * Rotation angle in degrees.
     */
    public val rotation: Double
        get() = coreViewpoint.rotation

    /**
     * Target geometry. It represents the viewing region of this Viewpoint. If the Viewpoint was
     * created from a center point, the target geometry represents an estimated viewing region for
     * the given center and scale.
     */
    public val targetGeometry: Geometry
        get() {
            if (!::_targetGeometry.isInitialized) {
                // The `!!` throws NullPointerException if the core target geometry converts to
                // null. Once a value is stored here, it is never re-read.
                _targetGeometry = Geometry.Factory.convertToPublic(coreViewpoint.targetGeometry)!!
            }
            return _targetGeometry
        }

    /**
     * Scale factor relative to the full extent of the map.
     */
    public val targetScale: Double
        get() = coreViewpoint.targetScale

    /**
     * A JSON dictionary of elements that were not recognized when reading JSON data.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                // Converted once and reused. Later changes on the core side are not picked up,
                // because the cached map is returned as is.
                _unknownJson = coreViewpoint.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * When reading JSON data, unsupported elements may cause this Viewpoint
     * not to be compatible with the current software version. This returns the JSON data
     * for such unsupported elements.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreViewpoint.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * Get the viewpoint type.
     */
    public val viewpointType: ViewpointType
        get() = ViewpointType.Factory.convertToPublic(
            coreViewpoint.viewpointType
        )

    /**
     * Equality is decided by the core viewpoint, not by the wrapper. Two Viewpoint objects over
     * equal core viewpoints are equal even if their cached fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Viewpoint) {
            this.coreViewpoint == other.coreViewpoint
        } else false
    }

    override fun hashCode(): Int {
        // Uses the core hash so that viewpoints equal under equals also share a hash code.
        return coreViewpoint.hash.toInt()
    }

    public companion object {
        /**
         * Creates a Viewpoint from a json string, or returns null if that fails.
         */
        public fun fromJsonOrNull(json: String): Viewpoint? = try {
            // Any Throwable from parsing or wrapping becomes null, so malformed JSON cannot be
            // told apart from other failures.
            Factory.convertToPublic(CoreViewpoint.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Wraps a core viewpoint in a new Viewpoint through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreViewpoint, Viewpoint>(::Viewpoint)
}
