/*
 * Gives the CoreElement of a UtilityTraceFunction that arrives typed only as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceFunction
import com.sytenix.utilitynetworks.coreElementForUtilityTraceFunction

internal object ToElementLambda184 : Function1<Any?, CoreElement> {
  /**
   * The cast is unchecked beforehand, so a wrong argument throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as UtilityTraceFunction).coreElementForUtilityTraceFunction
}
