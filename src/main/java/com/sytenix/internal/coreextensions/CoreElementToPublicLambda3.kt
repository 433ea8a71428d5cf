/*
 * Reads the element's annotation sublayer value and returns
 * AnnotationSublayer.Factory.convertToPublic of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.AnnotationSublayer

/** @suppress */
internal object CoreElementToPublicLambda3 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return AnnotationSublayer.Factory.convertToPublic(element.valueAsAnnotationSublayer)
  }
}
