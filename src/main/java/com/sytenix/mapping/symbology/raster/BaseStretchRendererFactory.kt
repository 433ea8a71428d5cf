/*
 * Turns a core stretch renderer into the public subclass matching its object type by handing it to
 * the StretchRenderer or RgbRenderer factory; BaseStretchRenderer.Factory is an instance of this
 * class.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBaseStretchRenderer
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

public open class BaseStretchRendererFactory :
    ArcGISFactory<CoreBaseStretchRenderer, BaseStretchRenderer>() {
    override fun convertToPublic(coreObject: CoreBaseStretchRenderer?): BaseStretchRenderer? {
        var publicObject: BaseStretchRenderer? = null
        if (coreObject != null) {
            // Any other type leaves the result null instead of throwing, and so does a null input.
            when (coreObject.objectType) {
                CoreRasterRendererType.STRETCHRENDERER -> {
                    // The cast relies on the type tag, and !! asserts that the delegate factory
                    // returns a wrapper for a non-null core object.
                    publicObject = StretchRenderer.Factory.convertToPublic(coreObject as CoreStretchRenderer)!!
                }
                CoreRasterRendererType.RGBRENDERER -> {
                    publicObject = RgbRenderer.Factory.convertToPublic(coreObject as CoreRGBRenderer)!!
                }
                else -> {}
            }
        }

        return publicObject
    }
}
