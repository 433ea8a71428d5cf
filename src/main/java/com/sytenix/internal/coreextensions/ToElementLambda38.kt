/*
 * Casts the argument to Domain and returns its CoreElement; null or other types throw.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.Domain
import com.sytenix.data.coreElementForDomain
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda38 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as Domain).coreElementForDomain
    }
}
