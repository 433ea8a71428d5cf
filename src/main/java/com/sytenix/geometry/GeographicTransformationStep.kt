package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeographicTransformationStep
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A single transformation from one geographic coordinate system's datum to another's.
 */
public class GeographicTransformationStep internal constructor(
    internal val coreGeographicTransformationStep: CoreGeographicTransformationStep
) {
    /**
     * @param wkid the well-known ID to create the [GeographicTransformationStep]
     */
    public constructor(wkid: Int) : this(CoreGeographicTransformationStep(wkid))

    /**
     * @param wkText the well-known text to create the [GeographicTransformationStep]
     */
    public constructor(wkText: String) : this(CoreGeographicTransformationStep(wkText))

    /**
     * Determines whether two [GeographicTransformationStep]s are equal.
     *
     * @return True if the [GeographicTransformationStep]s are the same, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Null or any non-step object is never equal, so the cast on the next line cannot fail.
        if (other !is GeographicTransformationStep) return false
        // Equality is decided by the wrapped core steps, not by wrapper identity; hashCode below
        // also comes from that core object, so keep the two in step.
        return coreGeographicTransformationStep == other.coreGeographicTransformationStep
    }

    /**
     * The inverse transformation, or null if it cannot be obtained.
     */
    public val inverseOrNull: GeographicTransformationStep? get() =
        runCatching { Factory.convertToPublic(coreGeographicTransformationStep.inverse)!! }.getOrNull()

    /**
     * The filename(s) of the pre-built transformation file(s) that use the ArcGIS projection engine to transform
     * between geographic coordinate systems based on the transformation step.
     */
    public val projectionEngineFilenames: List<String>
        get() = coreGeographicTransformationStep.projectionEngineFilenames.convertToPublic()

    /**
     * The well-known ID of the transformation.
     */
    public val wkid: Int get() = coreGeographicTransformationStep.wkid

    /**
     * The well-known text string representing the transformation.
     */
    public val wkText: String get() = coreGeographicTransformationStep.wkText

    /**
     * Gets the hash code for this [GeographicTransformationStep].
     */
    override fun hashCode(): Int = coreGeographicTransformationStep.hash.toInt()

    /**
     * Whether the transformation is an inversion of its definition.
     */
    public val isInverse: Boolean
        get() = coreGeographicTransformationStep.isInverse

    /**
     * Whether the pre-built transformation file(s) that use the ArcGIS projection engine to
     * transform between geographic coordinate systems based on the transformation step
     * is not on the file system.
     */
    public val isMissingProjectionEngineFiles: Boolean
        get() = coreGeographicTransformationStep.isMissingProjectionEngineFiles

    /**
     * Factory object to create and convert between internal [CoreGeographicTransformationStep] and public
     * [GeographicTransformationStep] instances.
     */
    internal object Factory : WrappingFactory<CoreGeographicTransformationStep, GeographicTransformationStep>(::GeographicTransformationStep)
}
