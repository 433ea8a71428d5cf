/*
 * Reads the element's direction event value and returns the result of
 * DirectionEvent.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionEvent

/** @suppress */
internal object CoreElementToPublicLambda29 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return DirectionEvent.Factory.convertToPublic(element.valueAsDirectionEvent)
  }
}
