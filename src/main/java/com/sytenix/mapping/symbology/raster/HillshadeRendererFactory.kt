/*
 * Picks the public hillshade wrapper by core object type. Plain hillshade renderers go through the
 * inherited WrappingFactory conversion, which was given the HillshadeRendererImpl constructor.
 * Blend renderers are handed to BlendRenderer.Factory.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.wrapping.WrappingFactory

public open class HillshadeRendererFactory :
    WrappingFactory<CoreHillshadeRenderer, HillshadeRenderer>(::HillshadeRendererImpl) {
    override fun convertToPublic(coreObject: CoreHillshadeRenderer?): HillshadeRenderer? {
        var publicObject: HillshadeRenderer? = null
        if (coreObject != null) {
            // Unknown types and null input both yield null.
            when (coreObject.objectType) {
                CoreRasterRendererType.HILLSHADERENDERER -> publicObject = super.convertToPublic(coreObject)
                // BlendRenderer extends HillshadeRenderer, so its wrapper can be returned here.
                CoreRasterRendererType.BLENDRENDERER -> publicObject = BlendRenderer.Factory.convertToPublic(coreObject as CoreBlendRenderer)!!
                else -> {}
            }
        }

        return publicObject
    }
}
