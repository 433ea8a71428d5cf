/*
 * Converts a core color into the public Color value, returning null for a null input or for any
 * core color type other than RGB.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreColorType
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class ColorFactory: ArcGISFactory<CoreColor, Color>() {

    override fun convertToPublic(coreObject: CoreColor?): Color? {

        var publicColor: Color? = null
        if (coreObject == null) {
            return publicColor
        }

        // Convert color to public based on its class type
        when (coreObject.objectType) {
            // Only RGB colors are converted, because Color(coreObject) reads CoreColor.argb, which
            // casts to CoreRGBColor.
            CoreColorType.RGBCOLOR -> {
                publicColor = Color(coreObject)
            }
            else -> {}
        }
        return publicColor
    }
}
