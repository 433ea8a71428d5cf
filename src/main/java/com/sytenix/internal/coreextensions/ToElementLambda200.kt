/*
 * Converts a JobImpl of any result type into its job CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.coreElementForJob

internal object ToElementLambda200 : Function1<Any?, CoreElement> {
  /**
   * The star projection means the job's result type is not checked, and any other type throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as JobImpl<*>).coreElementForJob
}
