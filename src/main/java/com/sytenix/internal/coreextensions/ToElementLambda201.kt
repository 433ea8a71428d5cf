package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Transform Kotlin value of type `Any?` to core element of type [CoreElement]
 */
internal object ToElementLambda201 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        if (p1 != null) {
            // Falls back to an empty CoreElement when the input is null or cannot be converted.
            p1.coreElement.let {
                return it
            }
        }

        return CoreElement()
    }
}
