/*
 * Function object that converts a core element's layer identify result into the public
 * IdentifyLayerResult type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.IdentifyLayerResult

internal object ToIdentifyLayerResult : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return IdentifyLayerResult.Factory.convertToPublic(element.valueAsIdentifyLayerResult)
    }
}
