/*
 * Wraps a Double via getCoreElement; no numeric conversion happens, so passing Int 3 makes the
 * cast throw.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.platformextensions.getCoreElement

internal object ToElementLambda3 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as Double).getCoreElement()
    }
}
