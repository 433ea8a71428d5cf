package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformationStep
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a single horizontal and/or vertical transformation or geographic transformation step.
 */
public class HorizontalVerticalTransformationStep internal constructor(
    internal val coreHorizontalVerticalTransformationStep: CoreHorizontalVerticalTransformationStep) {

    /**
     * Creates a horizontal and/or vertical transformation step.
     * @param wkid the well-known ID of a registered, new (geographic) vertical and/or horizontal transformation.
     */
    public constructor(wkid: Int) : this(CoreHorizontalVerticalTransformationStep(wkid))

    /**
     * Creates a geographic transformation step.
     * @param wkText the well-known text/string used to create horizontal and/or vertical transformation step
     */
    public constructor(wkText: String) : this(CoreHorizontalVerticalTransformationStep(wkText))

    /**
     * A list of projection engine files that are associated only with this specific geographic transformation step. Each
     * string in the list is the name (not full path) of a projection engine database file.
     */
    public val projectionEngineFilenames: List<String>
        get() = coreHorizontalVerticalTransformationStep.getProjectionEngineFilenames().convertToPublic()

    /**
     * The well-known text/string used to create horizontal and/or vertical transformation step. Use either wkid or
     * wktext, but not both.
     */
    public val wkText: String
        get() = coreHorizontalVerticalTransformationStep.getWKText()

    /**
     * The well-known ID of a registered, new (geographic) vertical and/or horizontal transformation. Use either
     * wkid or wktext, but not both.
     */
    public val wkid: Int
        get() = coreHorizontalVerticalTransformationStep.getWKID()

    /**
     * The inverse of the current geographic transformation, or `null` if it can't be determined.
     */
    public val inverseOrNull: HorizontalVerticalTransformationStep?
        get() = try {
            // Any failure while getting or wrapping the inverse is caught and reported as null, so
            // callers never see an exception from this getter.
            Factory.convertToPublic(coreHorizontalVerticalTransformationStep.getInverse())!!
        } catch (e: Throwable) { null }

    /**
     * Whether this step is the inverse of its transformation.
     */
    public val isInverse: Boolean
        get() = coreHorizontalVerticalTransformationStep.getIsInverse()

    /**
     * Whether this step is missing a projection engine file.
     */
    public val isMissingProjectionEngineFiles: Boolean
        get() = coreHorizontalVerticalTransformationStep.getIsMissingProjectionEngineFiles()

    /**
     * Equality defers to the wrapped core steps, so two distinct wrappers around equal core steps
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is HorizontalVerticalTransformationStep -> this.coreHorizontalVerticalTransformationStep.equals(other.coreHorizontalVerticalTransformationStep)
            else -> false
        }
    }

    /**
     * The hash also comes from the core object, keeping it consistent with equals. Narrowing with
     * toInt can only add collisions; equal objects still share a hash.
     */
    override fun hashCode(): Int = coreHorizontalVerticalTransformationStep.getHash().toInt()

    /**
     * Wraps core steps returned from native calls using the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreHorizontalVerticalTransformationStep, HorizontalVerticalTransformationStep>(::HorizontalVerticalTransformationStep)
}
