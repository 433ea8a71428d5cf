/*
 * Maps a UtilityTraceResultType given as Any? to the CoreElement for it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceResultType
import com.sytenix.utilitynetworks.coreElementForUtilityTraceResultType

internal object ToElementLambda186 : Function1<Any?, CoreElement> {
  /**
   * A value of another type, or null, makes the cast throw instead of returning.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as UtilityTraceResultType).coreElementForUtilityTraceResultType
}
