/*
 * Reads the element's contingency value and returns Contingency.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.Contingency
import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda22 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return Contingency.Factory.convertToPublic(element.valueAsContingency)
  }
}
