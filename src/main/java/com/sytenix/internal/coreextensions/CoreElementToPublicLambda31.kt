/*
 * Reads the element's direction message value and returns the result of
 * DirectionMessage.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionMessage

/** @suppress */
internal object CoreElementToPublicLambda31 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return DirectionMessage.Factory.convertToPublic(element.valueAsDirectionMessage)
  }
}
