/*
 * Function object that decodes a core element's image into a BitmapDrawable through the image
 * extension.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

internal object ToBitmapDrawable : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return element.valueAsImage.bitmapDrawable
    }
}
