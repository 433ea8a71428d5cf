/*
 * Casts the argument to CodedValue and returns its CoreElement; null or a different type throws.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.CodedValue
import com.sytenix.data.coreElementForCodedValue
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda23 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as CodedValue).coreElementForCodedValue
    }
}
