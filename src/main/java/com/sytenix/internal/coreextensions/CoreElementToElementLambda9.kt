/*
 * Converts an AnnotationSublayer passed in as Any? into its CoreElement. Passing null or another
 * type throws a cast exception.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.AnnotationSublayer
import com.sytenix.mapping.layers.coreElementForAnnotationSublayer

internal object CoreElementToElementLambda9 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as AnnotationSublayer)).coreElementForAnnotationSublayer
    }
}
