package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBaseStretchRenderer

/**
 * Stretch renderers can re-scale data values of an input raster when applying a color ramp or a
 * colormap. Depending on the distribution of data values and the provided stretch parameters, the
 * renderer supports different functions to scale color values between the specified display range
 * when applying the gradient defined by the color ramp.
 */
public sealed class BaseStretchRenderer(
    internal val coreBaseStretchRenderer: CoreBaseStretchRenderer
) : RasterRenderer(coreBaseStretchRenderer) {

    /**
     * Property specifying if the stretch parameters and gammas have been calculated and are ready.
     * If true, the parameters have been calculated and are ready. If false, the parameters have not been calculated yet.
     */
    public val estimateStatistics: Boolean
        get() = coreBaseStretchRenderer.estimateStatistics

    /**
     * A list of gammas to be used in gamma stretch or interval stretch with estimated gamma.
     */
    public val gammas: List<Double>
        get() = coreBaseStretchRenderer.gammas.convertToPublic()

    /**
     * Cache for the wrapper built from the core stretch parameters. Null means either not yet read
     * or the core object has none.
     */
    internal var _stretchParameters: StretchParameters? = null

    /**
     * The stretch parameters used to re-scale the values from the input source.
     */
    public val stretchParameters: StretchParameters?
        get() = _stretchParameters ?: StretchParameters.Factory.convertToPublic(coreBaseStretchRenderer.stretchParameters).also {
            // Stores the wrapper so repeated reads return the same object. A null result is stored
            // too, so the next read asks the core object again.
            _stretchParameters = it
        }

    /**
     * Builds the concrete subclass that matches the core object's renderer type.
     */
    public object Factory : BaseStretchRendererFactory()
}
