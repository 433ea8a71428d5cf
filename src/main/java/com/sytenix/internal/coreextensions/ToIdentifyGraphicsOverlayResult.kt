/*
 * Function object that reads a core element's graphics overlay identify result and converts it to
 * the public IdentifyGraphicsOverlayResult type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.IdentifyGraphicsOverlayResult

internal object ToIdentifyGraphicsOverlayResult : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return IdentifyGraphicsOverlayResult.Factory.convertToPublic(element.valueAsIdentifyGraphicsOverlayResult)
    }
}
