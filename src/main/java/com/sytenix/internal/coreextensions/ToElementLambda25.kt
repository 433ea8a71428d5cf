/*
 * Casts the argument to Color and returns its CoreElement, throwing on null or another type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.Color
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda25 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as Color).coreElementForColor
    }
}
