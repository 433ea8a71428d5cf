package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation

/**
 * A datum transform defines the mathematical steps to transform coordinates from one datum to another.
 */
public sealed class DatumTransformation(
    internal val coreDatumTransformation: CoreDatumTransformation
) {
    /**
     * A null cache means "not converted yet". If the core input spatial reference converts to
     * null, the core is asked again on every read.
     */
    private var _inputSpatialReference: SpatialReference? = null

    /**
     * Gets the input spatial reference for the transformation.
     */
    public val inputSpatialReference: SpatialReference?
        get() = _inputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreDatumTransformation.inputSpatialReference)
                .also { _inputSpatialReference = it }

    /**
     * Gets the inverse of this transformation, or null if it cannot be obtained.
     */
    public val inverseOrNull: DatumTransformation?
        get() = try {
            // Any failure, including a null inverse rejected by !!, ends in the catch and gives
            // null, so callers never see an exception from this property.
            Factory.convertToPublic(coreDatumTransformation.inverse)!!
        } catch (e: Throwable) {
            null
        }

    private var _outputSpatialReference: SpatialReference? = null

    /**
     * Gets the output spatial reference for the transformation.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreDatumTransformation.outputSpatialReference)
                .also { _outputSpatialReference = it }

    /**
     * Gets the name of the datum transformation.
     */
    public val name: String
        get() = coreDatumTransformation.name

    /**
     * Two wrappers are equal when their core transformations are equal, even if they are different
     * Kotlin instances.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other is DatumTransformation
                && this.coreDatumTransformation == other.coreDatumTransformation
    }

    /**
     * Hashes the core object, matching equals, which also compares only the core objects.
     */
    override fun hashCode(): Int = coreDatumTransformation.hash.toInt()

    /**
     * Gets a value indicating whether the datum transformation is missing the resource files
     * needed by the projection engine to perform the datum transformation.
     */
    public val isMissingProjectionEngineFiles: Boolean
        get() = coreDatumTransformation.isMissingProjectionEngineFiles

    /**
     * The basic type of the datum transformation. It is used to distinguish between different types of datum transformations.
     */
    internal val objectType: DatumTransformationType
        get() = DatumTransformationType.Factory.convertToPublic(coreDatumTransformation.objectType)

    /**
     * Builds the subclass that matches the core object's type, so callers get a
     * GeographicTransformation or a HorizontalVerticalTransformation rather than the sealed base
     * class.
     */
    public object Factory : DatumTransformationFactory()
}
