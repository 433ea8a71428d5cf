/*
 * Maps an untyped UtilityNetwork to its CoreElement through one shared function object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityNetwork
import com.sytenix.utilitynetworks.coreElementForUtilityNetwork

internal object ToElementLambda182 : Function1<Any?, CoreElement> {
  /**
   * No conversion is tried, so a wrong type throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as UtilityNetwork).coreElementForUtilityNetwork
}
