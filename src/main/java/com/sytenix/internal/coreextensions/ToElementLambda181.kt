/*
 * Turns an untyped value holding a UtilityElement into its CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityElement
import com.sytenix.utilitynetworks.coreElementForUtilityElement

internal object ToElementLambda181 : Function1<Any?, CoreElement> {
  /**
   * Null or any other type fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as UtilityElement).coreElementForUtilityElement
}
