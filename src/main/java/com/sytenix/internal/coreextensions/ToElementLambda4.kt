/*
 * Wraps a Short via getCoreElement; an Int such as 5 is not narrowed and fails the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.platformextensions.getCoreElement

internal object ToElementLambda4 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as Short).getCoreElement()
    }
}
