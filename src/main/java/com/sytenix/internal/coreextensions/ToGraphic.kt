/*
 * Function object that converts a core element's graphic value into the public Graphic type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.view.Graphic

internal object ToGraphic : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return Graphic.Factory.convertToPublic(element.valueAsGraphic)
    }
}
