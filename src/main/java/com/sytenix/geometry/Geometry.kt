package com.sytenix.geometry

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Abstract geometry class for all geometry types
 *
 * @param coreGeometry the internal core geometry instance
 */
public sealed class Geometry(
    internal val coreGeometry: CoreGeometry
) : JsonSerializable by JsonSerializableImpl(coreGeometry) {

    /**
     * The spatial reference of the geometry.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeometry.spatialReference).also { _spatialReference = it  }

    /**
     * Cache for spatialReference. A null result is never stored in a usable way, because the elvis
     * above treats a cached null as a miss, so geometries without a spatial reference query the
     * core object on every read.
     */
    internal var _spatialReference: SpatialReference? = null

    /**
     * Gets the dimension of this geometry (2D, 3D or multidimensional).
     */
    public val dimension: GeometryDimension
        get() = GeometryDimension.Factory.convertToPublic(coreGeometry.dimension)

    /**
     * The extent of the geometry.
     */
    public val extent: Envelope
        get() = _extent ?: Envelope.Factory.convertToPublic(coreGeometry.extent)!!.also { _extent = it }

    /**
     * Filled on first read and never refreshed, so this relies on the core extent staying the same
     * for this instance. The !! in the getter throws if the core returns no extent.
     */
    private var _extent: Envelope? = null

    /**
     * Whether the geometry is empty.
     */
    public val isEmpty: Boolean
        get() = coreGeometry.isEmpty

    /**
     * Whether or not the geometry has m-values.
     */
    public val hasM: Boolean
        get() = coreGeometry.hasM

    /**
     * Whether or not the geometry has curve segments.
     */
    public val hasCurves: Boolean
        get() = coreGeometry.hasCurves

    /**
     * Whether or not the geometry has z-values.
     */
    public val hasZ: Boolean
        get() = coreGeometry.hasZ

    /**
     * Unsupported geometry JSON.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Converted once on first access; every later read returns the same map instance.
            if (_unsupportedJson == null) {
                _unsupportedJson = coreGeometry.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson!!
        }

    /**
     * Unknown geometry JSON.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Same one-time conversion as unsupportedJson, kept in its own field.
            if (_unknownJson == null) {
                _unknownJson = coreGeometry.unknownJSON.convertToPublic()
            }
            return _unknownJson!!
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * The [GeometryType] of the geometry.
     *
     * @return The [GeometryType] of the geometry.
     */
    internal val objectType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeometry.objectType)

    /**
     * Compares two geometries for equality within the given tolerance.
     *
     * @param right The geometry against which this geometry is compared
     * @param tolerance The tolerance used for the comparison
     * @return Returns a Boolean indicating if the geometries are equal within the tolerance.
     */
    public fun equals(right: Geometry, tolerance: Double): Boolean {
        // Unlike equals(Any?), this compares within the given tolerance.
        return coreGeometry.equalsWithTolerance(right.coreGeometry, tolerance)
    }

    /**
     * Exact comparison through the core geometries. Any non-Geometry, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Geometry) return false
        return coreGeometry == other.coreGeometry
    }

    /**
     * The core hash is narrowed with toInt, so only its low 32 bits are kept.
     */
    override fun hashCode(): Int = coreGeometry.hash.toInt()

    /**
     * Geometry factory that converts between internal [CoreGeometry] and public [Geometry]
     */
    internal object Factory : GeometryFactory()

    public companion object {

        /**
         * Creates a new geometry from the given JSON string and [SpatialReference].
         *
         * @param inputJson the JSON string to create the new [Geometry] object from
         * @param spatialReference the [SpatialReference] to use if one cannot be read from [inputJson]
         */
        public fun fromJsonOrNull(
            inputJson: String,
            spatialReference: SpatialReference?
        ): Geometry? = Factory.convertToPublic(
            CoreGeometry.fromJSONWithSpatialReference(
                inputJson,
                spatialReference?.coreSpatialReference
            )
        )

        /**
         * Creates a new geometry from the JSON string.
         *
         * @param json  The JSON string used to create the Geometry.
         * @return Returns either a new [Geometry] or null if an error occurs.
         */
        public fun fromJsonOrNull(json: String): Geometry? = runCatching {
            // Any exception from parsing or conversion becomes null. The overload that takes a
            // spatial reference has no such guard and lets core failures propagate.
            Factory.convertToPublic(
                CoreGeometry.fromJSON(
                    json
                )
            )
        }.getOrNull()
    }
}
