/*
 * Casts the argument to DirectionManeuver and returns its CoreElement; null or any other type
 * makes the cast throw instead of producing an element.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.coreElementForDirectionManeuver

internal object ToElementLambda34 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DirectionManeuver).coreElementForDirectionManeuver
    }
}
