/*
 * Converts a value known to be a ClosestFacilityResult into its CoreElement; any other argument,
 * including null, makes the cast throw.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.ClosestFacilityResult
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityResult

internal object ToElementLambda21 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as ClosestFacilityResult).coreElementForClosestFacilityResult
    }
}
