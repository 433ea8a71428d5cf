/*
 * Produces the CoreElement of a DirectionMessage argument; the value must be that type, since null
 * or others fail the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionMessage
import com.sytenix.tasks.networkanalysis.coreElementForDirectionMessage

internal object ToElementLambda35 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DirectionMessage).coreElementForDirectionMessage
    }
}
