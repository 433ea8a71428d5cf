/*
 * Reads the element's contingent value and returns ContingentValue.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingentValue
import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda24 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return ContingentValue.Factory.convertToPublic(element.valueAsContingentValue)
  }
}
