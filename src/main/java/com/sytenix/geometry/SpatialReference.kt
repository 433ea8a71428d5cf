package com.sytenix.geometry

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSpatialReference
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A spatial reference contains all of the information used to interpret a [Geometry]'s coordinates, including
 * but not limited to:
 *
 * - Rules that define how to map a location on a globe to a location on a 2D surface (projected coordinate
 * systems only).
 * - The spatial extent of the coordinate system.
 * - Rules that define how to transform a location to and from a globe rather than how to project onto a
 * plane surface (geographic coordinate systems only).
 * - Rules that define how to transform to another coordinate system (if possible).
 *
 * The most common spatial reference for maps and feature services is the Web Mercator projected
 * coordinate system.
 *
 * While many of the other out of the box spatial reference implementations have hard-coded
 * parameters that define the coordinate systems referenced internally by a well-known
 * identifier (or WKID), this is not the case when using WKTs. While it is possible to associate
 * a well-known identifier such as a wkid or a vertical wkid with this SpatialReference, doing so is optional
 * but recommended.
 */
public class SpatialReference internal constructor(
    internal val coreSpatialReference: CoreSpatialReference
) : JsonSerializable by JsonSerializableImpl(coreSpatialReference) {

    /**
     * Cached wrappers. The nullable fields are re-queried from the core object while they are
     * null. The lateinit fields are filled on first read and never refreshed.
     */
    private var _baseGeographic: SpatialReference? = null
    private lateinit var _unit: MeasurementUnit
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
    private var _verticalUnit: LinearUnit? = null

    /**
     * Instantiates a new SpatialReference from a well-known identifier (wkid) by looking up the predefined
     * settings from the internal table.
     *
     * ### Example
     * ```
     * val spatialReference: SpatialReference = SpatialReference(4326) // creates latitude and longitude coordinate system spatial reference
     * ```
     * @param wkid the wkid that defines the spatial reference used for translating and transforming
     * geometries. Must be a valid WKID.
     */
    public constructor(wkid: Int): this(CoreSpatialReference(wkid))

    /**
     * Creates a spatial reference from a well-known identifier (wkid) and a vertical well-known identifier.
     *
     * @param wkid The wkid that defines the spatial reference used for translating and transforming geometries.
     * @param verticalWkid The wkid that defines the vertical coordinate system.
     */
    public constructor(wkid: Int, verticalWkid: Int): this(CoreSpatialReference(wkid, verticalWkid))

    /**
     * Instantiates a new SpatialReference from a well-known text representation. This can either be a WKT 1.0 or
     * WKT 2.0 representation of a spatial reference. If the text representation you want to use is a
     * WKT 1.0 representation of a spatial reference then the resulting SpatialReference will have no
     * associated [wkid] or [verticalWkid]. For easy comparison and utilization of other
     * spatial information, it is recommended to use the internal related well-known identifiers.
     *
     * An empty SpatialReference can be created by specifying "EMPTY".
     *
     * ### Example
     * ```kotlin
     * val emptySpatialReference: SpatialReference = SpatialReference("EMPTY")
     * ```
     *
     * @param wkText the well-known text representation describing this SpatialReference.
     */
    public constructor(wkText: String): this(CoreSpatialReference(wkText))

    /**
     * Wraps core spatial references through the internal constructor. The ! in the callers below
     * means that wrapping is expected to produce an object.
     */
    internal object Factory : WrappingFactory<CoreSpatialReference, SpatialReference>(::SpatialReference)

    public companion object {

        /**
         * Creates a spatial reference from its json string representation, or null if it cannot be read.
         */
        public fun fromJsonOrNull(json: String): SpatialReference? = runCatching {
            // runCatching turns any exception from parsing or wrapping into null. A null from the
            // converter also gives null, so a null result never says why.
            Factory.convertToPublic(CoreSpatialReference.fromJSON(json))
        }.getOrNull()

        /**
         * Gets the web Mercator spatial reference.
         */
        public fun webMercator(): SpatialReference {
            // The !! makes a null core result throw NullPointerException instead of returning a
            // nullable value.
            return Factory.convertToPublic(CoreSpatialReference.webMercator())!!
        }

        /**
         * Gets the WGS84 spatial reference.
         */
        public fun wgs84(): SpatialReference {
            // Same as webMercator: a null core result throws rather than being returned.
            return Factory.convertToPublic(CoreSpatialReference.WGS84())!!
        }
    }

    /**
     * Returns true if [other] is a [SpatialReference] whose underlying core spatial reference is equal to this one's.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null || other !is SpatialReference -> {
                false
            }
            else -> {
                // Compares the wrapped core objects, matching hashCode, which uses the core hash.
                // Change both together.
                coreSpatialReference == other.coreSpatialReference
            }
        }
    }

    /**
     * The base geographic spatial reference of this spatial reference, or null.
     */
    public val baseGeographic: SpatialReference?
        get() = _baseGeographic ?: Factory.convertToPublic(coreSpatialReference.baseGeographic).also {
            // Only a non-null base is cached. A spatial reference with no base geographic asks the
            // core again on each read.
            _baseGeographic = it
        }

    /**
     * Calculates the convergence angle of this spatial reference at the specified point.
     * @param point The location at which to calculate the convergence angle.
     */
    public fun getConvergenceAngle(point: Point): Double {
        // Only the point's core object is passed on. This wrapper does no unit or spatial
        // reference handling.
        return coreSpatialReference.getConvergenceAngle(point.corePoint)
    }

    /**
     * True if this spatial reference has a valid [verticalWkid].
     */
    public val hasVertical: Boolean get() = coreSpatialReference.hasVertical

    /**
     * Returns true if this spatial reference represents a geographic coordinate system, false otherwise.
     * A geographic coordinate system is typically defined by a datum, angular measurement units, and a spheroid
     * describing the shape of the globe.
     */
    public val isGeographic: Boolean get() = coreSpatialReference.isGeographic

    /**
     * Returns true if this spatial reference represents a pannable coordinate system.
     */
    public val isPannable: Boolean get() = coreSpatialReference.isPannable

    /**
     * Returns true if this spatial reference represents a projected coordinate system.
     * Projected spatial references include rules for projecting from the curved surface of a globe to a flat
     * surface, and are commonly used for rendering maps.
     */
    public val isProjected: Boolean get() = coreSpatialReference.isProjected

    /**
     * Returns the horizontal measurement unit defined for this spatial reference.
     */
    public val unit: MeasurementUnit
        get() = if (this::_unit.isInitialized) _unit else {
            // The !! throws if the core gives no unit. After the first successful read, the cached
            // unit is returned.
            _unit = MeasurementUnit.Factory.convertToPublic(coreSpatialReference.unit)!!
            _unit
        }

    /**
     * The JSON object that was parsed but had internal values that could not be understood.
     */
    internal val unknownJson: Map<String, Any?>
        get() = if (this::_unknownJson.isInitialized) _unknownJson else {
            // Converted once and cached. Later reads return this same map without re-reading the
            // core object.
            _unknownJson = coreSpatialReference.unknownJSON.convertToPublic()
            _unknownJson
        }

    /**
     * The JSON object representing a feature or feature collection or other higher level object that is unsupported.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = if (this::_unsupportedJson.isInitialized) _unsupportedJson else {
            // Same caching as unknownJson: the core map is converted on first read only.
            _unsupportedJson = coreSpatialReference.unsupportedJSON.convertToPublic()
            _unsupportedJson
        }

    /**
     * Gets the measurement unit defined for the vertical dimension of this spatial reference, or null. Note
     * VerticalUnit is always defined as a [LinearUnit].
     */
    public val verticalUnit: LinearUnit?
        get() = _verticalUnit ?: LinearUnit.Factory.convertToPublic(coreSpatialReference.verticalUnit).also {
            // A null vertical unit is not cached, so a spatial reference without one asks the core
            // again on each read.
            _verticalUnit = it
        }

    /**
     * Gets the vertical wkid of the vertical coordinate system of the SpatialReference.
     */
    public val verticalWkid: Int get() = coreSpatialReference.verticalWKID

    /**
     * Gets the well-known text of the spatial reference.
     */
    public val wkText: String get() = coreSpatialReference.wkText

    /**
     * Gets the wkid of the spatial reference.
     */
    public val wkid: Int get() = coreSpatialReference.wkid

    /**
     * Generates a hash code representing the instance of a geometry's data.
     */
    override fun hashCode(): Int {
        // Kept consistent with equals, which compares the same core objects.
        return coreSpatialReference.hash.toInt()
    }
}
