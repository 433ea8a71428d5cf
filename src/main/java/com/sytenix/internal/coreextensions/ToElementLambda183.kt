/*
 * Converts a UtilityPropagator passed as Any? into the CoreElement that stands for it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityPropagator
import com.sytenix.utilitynetworks.coreElementForUtilityPropagator

internal object ToElementLambda183 : Function1<Any?, CoreElement> {
  /**
   * Null or another type fails the cast here and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as UtilityPropagator).coreElementForUtilityPropagator
}
