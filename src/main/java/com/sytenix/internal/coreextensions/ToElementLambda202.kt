package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Transform Kotlin value of type `Any` to core element of type [CoreElement]
 */
internal object ToElementLambda202 : (Any?) -> CoreElement {
    /**
     * Never returns: every input, including null, ends in an IllegalArgumentException naming the
     * value.
     */
    override fun invoke(p1: Any?): CoreElement {
        // Throw illegal argumentexception for cannot provide suitable conversion.
        throw IllegalArgumentException("cannot provide conversion to a CoreElement from $p1")
    }
}
