package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.raster.Raster

/**
 * A renderer that maps raster bands to an RGB color display, optionally
 * using pan sharpening with a panchromatic raster, gammas and weights.
 */
public class RgbRenderer(
    internal val coreRgbRenderer: CoreRGBRenderer
) : BaseStretchRenderer(coreRgbRenderer) {

    /**
     * Creates an RGB renderer.
     *
     * @param stretchParameters the stretch parameters, or `null` if the raster won't be stretched
     * @param bandIndexes the raster band indexes mapped to RGB values
     * @param gammas the raster gammas
     * @param estimateStatistics whether statistics should be used to create a stretch for display
     */
    public constructor(
        stretchParameters: StretchParameters?,
        bandIndexes: Iterable<Int>,
        gammas: Iterable<Double>,
        estimateStatistics: Boolean
    ): this(CoreRGBRenderer(
        stretchParameters?.coreStretchParameters,
        bandIndexes.createCoreVector(CoreElementType.INT32),
        gammas.createCoreVector(CoreElementType.FLOAT64),
        estimateStatistics
    )) {
        // Keeps the caller's instance in the base class field. The core renderer receives only its
        // core object, and `null` is stored as given.
        _stretchParameters = stretchParameters
    }

    /**
     * Creates an RGB renderer with pan sharpening.
     *
     * @param stretchParameters the stretch parameters, or `null` if the raster won't be stretched
     * @param bandIndexes the raster band indexes mapped to RGB values
     * @param gammas the raster gammas
     * @param estimateStatistics whether statistics should be used to create a stretch for display
     * @param pansharpenType the raster pansharpening type
     * @param panchromaticRaster the panchromatic raster used for pan sharpening, or `null`
     * @param weights the weights used with pan sharpening
     */
    public constructor(
        stretchParameters: StretchParameters?,
        bandIndexes: Iterable<Int>,
        gammas: Iterable<Double>,
        estimateStatistics: Boolean,
        pansharpenType: PansharpenType,
        panchromaticRaster: Raster?,
        weights: Iterable<Double>
    ): this(CoreRGBRenderer(
        stretchParameters?.coreStretchParameters,
        bandIndexes.createCoreVector(CoreElementType.INT32),
        gammas.createCoreVector(CoreElementType.FLOAT64),
        estimateStatistics,
        pansharpenType.corePansharpenType,
        panchromaticRaster?.coreRaster,
        weights.createCoreVector(CoreElementType.FLOAT64)
    )) {
        // Keeps the caller's stretch parameters, as the shorter constructor does.
        _stretchParameters = stretchParameters
        // Seeds the cache that `panchromaticRaster` reads. The getter then returns this same
        // `Raster` instead of converting the core raster into a new wrapper.
        _panchromaticRaster = panchromaticRaster
     }

    /**
     * The RGB band index mapping.
     */
    public val bandIndexes: List<Int>
        get() = coreRgbRenderer.bandIndexes.convertToPublic()

    /**
     * The panchromatic raster used when pan sharpened symbology is used.
     * Converted from the core renderer on first access and cached.
     */
    public val panchromaticRaster: Raster?
        get() = _panchromaticRaster
            ?: Raster.Factory.convertToPublic(coreRgbRenderer.panchromaticRaster).also { _panchromaticRaster = it }

    /**
     * `null` means not yet read. When the core renderer has no panchromatic raster, the conversion
     * gives `null` again, so every access queries the core.
     */
    private var _panchromaticRaster: Raster? = null

    /**
     * The [PansharpenType].
     */
    public val pansharpenType: PansharpenType
        get() = PansharpenType.Factory.convertToPublic(coreRgbRenderer.pansharpenType)

    /**
     * The RGB weights used with pan sharpening.
     */
    public val weights: List<Double>
        get() = coreRgbRenderer.weights.convertToPublic()

    /**
     * Wraps an existing core renderer through the primary constructor. That path skips the
     * assignments the public constructors make, so neither cached field is seeded.
     */
    internal object Factory : WrappingFactory<CoreRGBRenderer, RgbRenderer>(::RgbRenderer)
}
