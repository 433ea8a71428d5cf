/*
 * Turns an untyped WifiReading into its CoreElement through one shared object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.location.WifiReading
import com.sytenix.location.coreElementForWifiReading

internal object ToElementLambda191 : Function1<Any?, CoreElement> {
  /**
   * Null or another type fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WifiReading).coreElementForWifiReading
}
