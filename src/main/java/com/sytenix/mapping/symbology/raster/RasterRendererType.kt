/*
 * Pairs each raster renderer kind with a singleton object of a sealed class holding its core enum
 * constant, so converting to core just reads coreRasterRendererType. The nested Factory converts
 * back, turning a core-reported type into the shared public object.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRasterRendererType

/**
 * The type of a raster renderer.
 *
 * @see [RasterRenderer]
 */
public sealed class RasterRendererType(internal val coreRasterRendererType: CoreRasterRendererType) {

    /** Base raster renderer class. */
    public object RasterRenderer : RasterRendererType(CoreRasterRendererType.RASTERRENDERER)

    /** Blend Raster Renderer. */
    public object BlendRenderer : RasterRendererType(CoreRasterRendererType.BLENDRENDERER)

    /** Colormap Raster Renderer. */
    public object ColormapRenderer : RasterRendererType(CoreRasterRendererType.COLORMAPRENDERER)

    /** Hillshade Raster Renderer. */
    public object HillshadeRenderer : RasterRendererType(CoreRasterRendererType.HILLSHADERENDERER)

    /** RGB Raster Renderer. */
    public object RgbRenderer : RasterRendererType(CoreRasterRendererType.RGBRENDERER)

    /** Stretch Raster Renderer. */
    public object StretchRenderer : RasterRendererType(CoreRasterRendererType.STRETCHRENDERER)

    internal object Factory {
        /**
         * With no else branch, this compiles only while every core constant is listed; each call
         * returns a shared singleton, so results can be compared by identity.
         */
        fun convertToPublic(coreRasterRendererType: CoreRasterRendererType): RasterRendererType {
            return when (coreRasterRendererType) {
                CoreRasterRendererType.RASTERRENDERER -> RasterRenderer
                CoreRasterRendererType.BLENDRENDERER -> BlendRenderer
                CoreRasterRendererType.COLORMAPRENDERER -> ColormapRenderer
                CoreRasterRendererType.HILLSHADERENDERER -> HillshadeRenderer
                // Here RgbRenderer names the nested object, not the renderer class of that name.
                CoreRasterRendererType.RGBRENDERER -> RgbRenderer
                CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer
            }
        }
    }

}
