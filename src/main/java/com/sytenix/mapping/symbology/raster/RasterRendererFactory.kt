/*
 * Turns a core raster renderer into the public renderer class matching its reported object type,
 * casting it and delegating to that subclass's factory; a plain raster renderer falls back to the
 * inherited conversion.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.jni.CoreRasterRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A factory class for creating an instance of a raster renderer type.
 */
public open class RasterRendererFactory :
  WrappingFactory<CoreRasterRenderer, RasterRenderer>(::RasterRendererImpl) {
  override fun convertToPublic(coreObject: CoreRasterRenderer?): RasterRenderer? {
    // A null core object gives null rather than a wrapper.
    if (coreObject == null) return null
    return when (coreObject.objectType) {
      // The cast relies on objectType matching the core object's actual class, and the !! asserts
      // that the subclass factory returns non-null for non-null input.
      CoreRasterRendererType.BLENDRENDERER -> BlendRenderer.Factory.convertToPublic(coreObject as CoreBlendRenderer)!!
      CoreRasterRendererType.COLORMAPRENDERER -> ColormapRenderer.Factory.convertToPublic(coreObject as CoreColormapRenderer)!!
      CoreRasterRendererType.HILLSHADERENDERER -> HillshadeRenderer.Factory.convertToPublic(coreObject as CoreHillshadeRenderer)!!
      // Only the base type uses the inherited conversion, which wraps the object in
      // RasterRendererImpl.
      CoreRasterRendererType.RASTERRENDERER -> super.convertToPublic(coreObject)
      CoreRasterRendererType.RGBRENDERER -> RgbRenderer.Factory.convertToPublic(coreObject as CoreRGBRenderer)!!
      CoreRasterRendererType.STRETCHRENDERER -> StretchRenderer.Factory.convertToPublic(coreObject as CoreStretchRenderer)!!
      else -> null
    }
  }
}
