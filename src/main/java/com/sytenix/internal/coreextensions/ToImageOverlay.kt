/*
 * Function object that converts a core element's image overlay value into the public ImageOverlay
 * type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.ImageOverlay

internal object ToImageOverlay : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return ImageOverlay.Factory.convertToPublic(element.valueAsImageOverlay)
    }
}
