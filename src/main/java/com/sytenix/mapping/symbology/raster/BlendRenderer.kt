package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.raster.Raster
import com.sytenix.raster.SlopeType

/**
 * Blend renderer is a stretch renderer that combines a single-band elevation raster with a color
 * ramp to generate a color coded hillshade image.
 */

public class BlendRenderer : HillshadeRenderer {

    /**
     * The same core object that was passed to the superclass, typed so blend-specific getters need
     * no cast.
     */
    internal val coreBlendRenderer: CoreBlendRenderer

    /**
     * Creates a BlendRenderer object.
     * Generates a hill-shade image based on a single-band input elevation raster, and color coded
     * with a ColorRamp to be used by the renderer.
     *
     * @param elevationRaster the input elevation raster
     * @param outputMinValues a list of output minimum values, one for each band.
     * @param outputMaxValues a list of output maximum values, one for each band. Must have the same
     *   length with outputMinValues.
     * @param sourceMinValues a list of minimum input values to render, one for each band.
     * @param sourceMaxValues a list of maximum input values to render, one for each band.
     * @param noDataValues a list of input no data values to ignore while rendering, one for each
     *   band.
     * @param gammas a list of estimated gamma values for each band.
     * @param colorRamp a color ramp
     * @param altitude a value specifying the illumination angle in degrees. Should be in the
     *   range [0, 90].
     * @param azimuth  a value specifying the illumination direction in degrees. Should be in the
     *   range (0, 360]. The direction to the south is 180 degrees.
     * @param zFactor a value indicating the z-factor or vertical exaggeration value. Must be
     *   positive and default to 1.
     * @param slopeType the method to compute slope.
     * @param pixelSizeFactor a value indicating a multiplicative factor for how much to include
     *   neighboring pixels in the computation. A value of 1 indicates to only use the current pixel
     *   size in the computation. Cannot be zero.
     * @param pixelSizePower  a value used to compute how much impact should each neighboring cell
     *   have on the results. Must be a positive number.
     * @param outputBitDepth the output bit depth for the resulting hillshade for the algorithm
     *   (8, 16, or 32).
     */
    public constructor(elevationRaster: Raster?,
                       outputMinValues: Iterable<Double>,
                       outputMaxValues: Iterable<Double>,
                       sourceMinValues: Iterable<Double>,
                       sourceMaxValues: Iterable<Double>,
                       noDataValues: Iterable<Double>,
                       gammas: Iterable<Double>,
                       colorRamp: ColorRamp?,
                       altitude: Double,
                       azimuth: Double,
                       slopeType: SlopeType,
                       zFactor: Double = 1.0,
                       pixelSizeFactor: Double = 1.0,
                       pixelSizePower: Double = 1.0,
                       outputBitDepth: Int = 8) : this(coreBlendRenderer = CoreBlendRenderer(
        elevationRaster?.coreRaster,
        outputMinValues.createCoreVector(CoreElementType.FLOAT64),
        outputMaxValues.createCoreVector(CoreElementType.FLOAT64),
        sourceMinValues.createCoreVector(CoreElementType.FLOAT64),
        sourceMaxValues.createCoreVector(CoreElementType.FLOAT64),
        noDataValues.createCoreVector(CoreElementType.FLOAT64),
        gammas.createCoreVector(CoreElementType.FLOAT64),
        colorRamp?.coreColorRamp,
        altitude,
        azimuth,
        zFactor,
        slopeType.coreSlopeType,
        pixelSizeFactor,
        pixelSizePower,
        outputBitDepth
    )) {
        // Seeds the cache with the caller's raster so elevationRaster returns that same instance
        // instead of a new wrapper. The colorRamp argument is not cached here, so its first read
        // wraps the core ramp.
        _elevationRaster = elevationRaster
    }

    /**
     * Wraps an existing core renderer, as Factory does. The caches start empty and fill on first
     * read.
     */
    public constructor(coreBlendRenderer: CoreBlendRenderer) : super(coreBlendRenderer) {
        this.coreBlendRenderer = coreBlendRenderer
    }

    /**
     * Filled on first read of colorRamp. lateinit is used because the value is only known once the
     * core ramp has been wrapped.
     */
    private lateinit var _colorRamp: ColorRamp
    /**
     * The color ramp defined in the renderer, or null if none is set.
     */
    public val colorRamp: ColorRamp?
        get() = if (::_colorRamp.isInitialized) _colorRamp else ColorRamp.Factory.convertToPublic(coreBlendRenderer.colorRamp)?.also {
            // Caches the wrapper for later reads. If the core renderer has no color ramp, null is
            // returned and nothing is cached.
            _colorRamp = it
        }

    /**
     * Cache for elevationRaster. Null means not yet resolved, or the core renderer has no raster.
     */
    private var _elevationRaster: Raster? = null
    /**
     * The elevation raster used in this renderer.
     */
    public val elevationRaster: Raster?
        get() = _elevationRaster ?: Raster.Factory.convertToPublic(coreBlendRenderer.elevationRaster).also {
            // A null result is cached as null, so every read retries the core object until it
            // returns a raster.
            _elevationRaster = it
        }

    /**
     * The gamma value used for gamma stretch.
     */
    public val gammas: List<Double>
        get() = coreBlendRenderer.gammas.convertToPublic()

    /**
     * The no-data value.
     */
    public val noDataValues: List<Double>
        get() = coreBlendRenderer.noDataValues.convertToPublic()

    /**
     * The output maximum values as specified.
     */
    public val outputMaxValues: List<Double>
        get() = coreBlendRenderer.outputMaxValues.convertToPublic()

    /**
     * The output minimum values as specified.
     */
    public val outputMinValues: List<Double>
        get() = coreBlendRenderer.outputMinValues.convertToPublic()

    /**
     * The source maximum values as specified.
     */
    public val sourceMaxValues: List<Double>
        get() = coreBlendRenderer.sourceMaxValues.convertToPublic()

    /**
     * The source minimum values as specified.
     */
    public val sourceMinValues: List<Double>
        get() = coreBlendRenderer.sourceMinValues.convertToPublic()

    /**
     * Wraps core blend renderers in [BlendRenderer] objects.
     */
    public object Factory: WrappingFactory<CoreBlendRenderer, BlendRenderer>(::BlendRenderer)
}
