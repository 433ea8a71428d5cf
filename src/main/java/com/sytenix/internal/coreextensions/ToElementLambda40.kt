/*
 * Casts the argument to EditResult and returns its CoreElement; null or another type throws.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.EditResult
import com.sytenix.data.coreElementForEditResult
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda40 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as EditResult).coreElementForEditResult
    }
}
