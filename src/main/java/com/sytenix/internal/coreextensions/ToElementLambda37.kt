/*
 * Returns the CoreElement of a DistanceSymbolRange passed as Any?; the cast throws when given null
 * or a different type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.DistanceSymbolRange
import com.sytenix.mapping.symbology.coreElementForDistanceSymbolRange

internal object ToElementLambda37 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DistanceSymbolRange).coreElementForDistanceSymbolRange
    }
}
