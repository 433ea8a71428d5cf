package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A horizontal vertical transformation is a wrapper around a series of horizontal and vertical
 * transformation steps that is used to perform a composite of vertical and horizontal transformations
 * between spatial reference objects with vertical and horizontal coordinate systems.
 *
 * @property steps a list of [HorizontalVerticalTransformationStep]'s that comprise
 * the composite of transformations
 */
public class HorizontalVerticalTransformation(
    internal val coreHorizontalVerticalTransformation: CoreHorizontalVerticalTransformation):
    DatumTransformation(coreHorizontalVerticalTransformation) {

    /**
     * Passes the steps to the core as an array of step elements, keeping iteration order, since
     * the steps form a series.
     */
    public constructor(
        steps: Iterable<HorizontalVerticalTransformationStep>
    ) : this(
        CoreHorizontalVerticalTransformation(
            steps.createCoreArray(CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP)
        )
    )

    /**
     * Single-step form; hands the step's core object straight to the core constructor without
     * building an array.
     */
    public constructor(
        step : HorizontalVerticalTransformationStep
    ) : this(CoreHorizontalVerticalTransformation(step.coreHorizontalVerticalTransformationStep))

    /**
     * Reads the steps from the core object on each call; this wrapper keeps no copy of them.
     */
    public fun getSteps(): List<HorizontalVerticalTransformationStep> = coreHorizontalVerticalTransformation.steps.convertToPublic()

    /**
     * Wraps an existing core object through the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreHorizontalVerticalTransformation, HorizontalVerticalTransformation>(
        ::HorizontalVerticalTransformation)
}
