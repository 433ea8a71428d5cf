/*
 * Function object that reads a core element as a sublayer and converts it to the public
 * ArcGISSublayer type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.ArcGISSublayer

internal object ToArcGISSublayer : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return ArcGISSublayer.Factory.convertToPublic(element.valueAsArcGISSublayer)
    }

}
