/*
 * Turns a CostAttribute passed as Any? into its CoreElement; callers must pass that type, as null
 * or others fail the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.CostAttribute
import com.sytenix.tasks.networkanalysis.coreElementForCostAttribute

internal object ToElementLambda29 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as CostAttribute).coreElementForCostAttribute
    }
}
