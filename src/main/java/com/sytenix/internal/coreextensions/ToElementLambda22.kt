/*
 * Returns the CoreElement of a ClosestFacilityRoute passed in as Any?, casting first, so null or
 * any other type makes the call throw.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.ClosestFacilityRoute
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityRoute

internal object ToElementLambda22 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as ClosestFacilityRoute).coreElementForClosestFacilityRoute
    }
}
