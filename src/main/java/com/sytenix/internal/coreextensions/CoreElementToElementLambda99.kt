/*
 * Casts the value to Layer, so any Layer subtype passes, and returns its CoreElement from
 * coreElementForLayer. Other input throws.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.coreElementForLayer

internal object CoreElementToElementLambda99 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as Layer)).coreElementForLayer
    }
}
