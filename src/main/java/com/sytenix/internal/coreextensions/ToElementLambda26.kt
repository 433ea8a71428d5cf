/*
 * Maps a Contingency, given as Any?, to its CoreElement; the cast throws for null or mismatched
 * values.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.Contingency
import com.sytenix.data.coreElementForContingency
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda26 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as Contingency).coreElementForContingency
    }
}
