/*
 * Function object that reads a core element's graphics overlay and converts it to the public
 * GraphicsOverlay type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.GraphicsOverlay

internal object ToGraphicsOverlay : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return GraphicsOverlay.Factory.convertToPublic(element.valueAsGraphicsOverlay)
    }
}
