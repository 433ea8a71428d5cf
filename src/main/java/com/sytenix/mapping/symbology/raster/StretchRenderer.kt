package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A renderer to stretch the pixel color of a raster dataset.
 */
public class StretchRenderer(
    internal val coreStretchRenderer: CoreStretchRenderer
) : BaseStretchRenderer(coreStretchRenderer) {

    /**
     * Creates a stretch renderer.
     *
     * @param parameters the stretch parameters
     * @param gammas the gamma values to be applied to the renderer
     * @param estimateStatistics whether statistics should be used to create a stretch
     * @param colorRamp the color ramp
     */
    public constructor(
        parameters: StretchParameters?,
        gammas: Iterable<Double>,
        estimateStatistics: Boolean,
        colorRamp: ColorRamp?
    ): this(CoreStretchRenderer(
        parameters?.coreStretchParameters,
        gammas.createCoreVector(CoreElementType.FLOAT64),
        estimateStatistics,
        colorRamp?.coreColorRamp
    )) {
        // Keeps the caller's parameters, possibly `null`, in the base class field, as the
        // `RgbRenderer` constructors do.
        _stretchParameters = parameters
    }

    /**
     * Wraps an existing core renderer through the primary constructor. That path never assigns
     * `_stretchParameters`.
     */
    internal object Factory : WrappingFactory<CoreStretchRenderer, StretchRenderer>(::StretchRenderer)
}
