/*
 * Reads the element's cost attribute value and returns the result of
 * CostAttribute.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.CostAttribute

/** @suppress */
internal object CoreElementToPublicLambda25 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return CostAttribute.Factory.convertToPublic(element.valueAsCostAttribute)
  }
}
