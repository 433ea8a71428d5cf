/*
 * Returns a DirectionEvent's CoreElement from an Any? argument; the cast rejects null and other
 * types by throwing.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionEvent
import com.sytenix.tasks.networkanalysis.coreElementForDirectionEvent

internal object ToElementLambda33 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DirectionEvent).coreElementForDirectionEvent
    }
}
