/*
 * Returns the CoreElement for a java.time.Instant argument; null or any other type fails the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import java.time.Instant

internal object ToElementLambda30 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as Instant).coreElementForInstant
    }
}
