package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilder

/**
 * A mutable geometry. Used as a building block for creating complex geometry objects.
 *
 * For each concrete geometry type, there is an implementation of this abstract class that can be
 * used to edit the corresponding geometry type.
 */
public sealed class GeometryBuilder<T : Geometry>(
    internal val coreGeometryBuilder: CoreGeometryBuilder
) {

    /**
     * The extent of the builder.
     */
    public val extent: Envelope
        get() = Envelope.Factory.convertToPublic(coreGeometryBuilder.extent)!!

    /**
     * Returns whether there are any curves contained in the geometry, including any in the sketch.
     */
    public val hasCurves: Boolean
        get() = coreGeometryBuilder.hasCurves

    /**
     * Whether the geometry has m-values or not.
     */
    public val hasM: Boolean
        get() = coreGeometryBuilder.hasM

    /**
     * Whether the geometry has z-values or not.
     */
    public val hasZ: Boolean
        get() = coreGeometryBuilder.hasZ

    /**
     * Gets whether the geometry is empty.
     */
    public val isEmpty: Boolean
        get() = coreGeometryBuilder.isEmpty

    /**
     * Gets whether the sketch is valid.
     */
    public val isSketchValid: Boolean
        get() = coreGeometryBuilder.isSketchValid

    /**
     * The objectType of a geometry builder which can be used as proxy for its [GeometryType].
     */
    internal val objectType: GeometryBuilderType
        get() = GeometryBuilderType.Factory.convertToPublic(coreGeometryBuilder.objectType)

    /**
     * The spatial reference for the geometry that is being built.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeometryBuilder.getSpatialReference())
                .also { _spatialReference = it }

    /**
     * Set on the first non-null read and not refreshed from the core builder afterwards. A null
     * spatial reference is not cached, so each read goes back to the core builder.
     */
    internal var _spatialReference: SpatialReference? = null

    /**
     * Replaces the geometry of this builder.
     *
     * @param geometry The new geometry this builder represents.
     */
    public abstract fun replaceGeometry(geometry: T?)


    /**
     * Returns an immutable snapshot of the current state of the builder, as the given type of immutable geometry.
     */
    public abstract fun toGeometry(): T

    /**
     * Geometry factory that converts between internal [CoreGeometryBuilder] and public [GeometryBuilder]
     */
    internal object Factory : GeometryBuilderFactory()

    public companion object {

        /**
         * Creates a geometry builder based on the provided [Geometry].
         *
         * @param geometry non-null [Geometry] object from which to create the builder.
         */
        public fun builder(geometry: Geometry): GeometryBuilder<*> {
            // The factory returns null when the core builder's type is not one of the five known
            // builder types. The !! turns that null into a NullPointerException instead of
            // returning a nullable builder.
            return Factory.convertToPublic(
                CoreGeometryBuilder.createFromGeometry(geometry.coreGeometry)
            )!!
        }

        /**
         * Creates a geometry builder based on the provided [GeometryType] and, optionally, the
         * provided [SpatialReference].
         *
         * @param geometryType non-null [GeometryType] from which to create the builder.
         * @param spatialReference nullable [SpatialReference] of the geometry being created.
         */
        public fun builder(
            geometryType: GeometryType,
            spatialReference: SpatialReference?
        ): GeometryBuilder<*> {
            // A null spatialReference is passed to the core as null. As with builder(geometry), an
            // unrecognised builder type throws here rather than returning null.
            return Factory.convertToPublic(
                CoreGeometryBuilder.createFromGeometryTypeAndSpatialReference(
                    geometryType.coreGeometryType,
                    spatialReference?.coreSpatialReference
                )
            )!!
        }
    }
}
