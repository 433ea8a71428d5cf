/*
 * Function object that converts a core element's GUID value into the public Guid type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreElement

internal object ToGuid : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return Guid.Factory.convertToPublic(element.valueAsGUID)
    }
}
