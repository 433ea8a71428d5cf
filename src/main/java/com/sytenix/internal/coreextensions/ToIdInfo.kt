/*
 * Function object that converts a core element's id info into the public IdInfo type through its
 * factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.arcgisservices.IdInfo
import com.sytenix.internal.jni.CoreElement

internal object ToIdInfo : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return IdInfo.Factory.convertToPublic(element.valueAsIdInfo)
    }
}
