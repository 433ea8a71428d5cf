/*
 * Converts a UtilityTraceFunctionBarrier, received as Any?, into its CoreElement, as a singleton.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier
import com.sytenix.utilitynetworks.coreElementForUtilityTraceFunctionBarrier

internal object ToElementLambda185 : Function1<Any?, CoreElement> {
  /**
   * Only this exact type or a subtype passes the cast; anything else, including null, throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as UtilityTraceFunctionBarrier).coreElementForUtilityTraceFunctionBarrier
}
