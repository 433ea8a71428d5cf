package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeographicTransformation
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A stack of geographic transformation steps to apply between a source and destination spatial reference or datum.
 * A simple transformation may consist of only one step, while more complex multi-step transformations will have
 * a stack of many single steps.
 */
public class GeographicTransformation internal constructor(
    internal val coreGeographicTransformation: CoreGeographicTransformation,
) : DatumTransformation(coreGeographicTransformation) {

    /**
     * Creates a geographic transformation based on set of geographic transformation steps.
     */
    public constructor(steps: Iterable<GeographicTransformationStep>) : this(
        CoreGeographicTransformation(steps.createCoreArray(CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP))
    )

    /**
     * Creates a geographic transformation based on a single geographic transformation step.
     */
    public constructor(step: GeographicTransformationStep) : this(
        CoreGeographicTransformation(step.coreGeographicTransformationStep)
    )

    /**
     * The geographic transformation steps in the transformation.
     */
    public val steps: List<GeographicTransformationStep>
        get() = coreGeographicTransformation.steps.convertToPublic()

    /**
     * Factory object to create and convert between internal [CoreGeographicTransformation] and public
     * [GeographicTransformation] instances.
     */
    internal object Factory : WrappingFactory<CoreGeographicTransformation, GeographicTransformation>(::GeographicTransformation)
}
