/*
 * Reads the element's contingency constraint violation value and returns
 * ContingencyConstraintViolation.Factory.convertToPublic of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingencyConstraintViolation
import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda23 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return ContingencyConstraintViolation.Factory.convertToPublic(element.valueAsContingencyConstraintViolation)
  }
}
