/*
 * Casts the argument to ContingentValue and returns its CoreElement property; a null or
 * differently typed argument makes the cast throw.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingentValue
import com.sytenix.data.coreElementForContingentValue
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda28 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as ContingentValue).coreElementForContingentValue
    }
}
