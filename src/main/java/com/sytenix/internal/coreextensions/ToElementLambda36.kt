/*
 * Casts the argument to DisplayFilter and returns its CoreElement; passing null or another type
 * throws at the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.DisplayFilter
import com.sytenix.mapping.layers.coreElementForDisplayFilter

internal object ToElementLambda36 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DisplayFilter).coreElementForDisplayFilter
    }
}
