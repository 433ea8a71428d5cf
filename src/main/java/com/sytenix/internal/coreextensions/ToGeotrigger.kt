/*
 * Function object that converts a core element's geotrigger value into the public Geotrigger type
 * through its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.geotriggers.Geotrigger
import com.sytenix.internal.jni.CoreElement

internal object ToGeotrigger : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return Geotrigger.Factory.convertToPublic(element.valueAsGeotrigger)
    }
}
