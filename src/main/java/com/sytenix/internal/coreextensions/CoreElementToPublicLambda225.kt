/*
 * Reads the element's job value and returns JobImpl.Factory.convertToPublic of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobImpl

/** @suppress */
internal object CoreElementToPublicLambda225 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return JobImpl.Factory.convertToPublic(element.valueAsJob)
  }
}
