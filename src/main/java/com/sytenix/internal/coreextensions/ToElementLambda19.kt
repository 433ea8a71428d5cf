/*
 * Converts a ClientResponse received as Any? into its CoreElement, as a singleton.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.ClientResponse
import com.sytenix.mapping.coreElementForClientResponse

internal object ToElementLambda19 : Function1<Any?, CoreElement> {
  /**
   * A wrong type or null fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as ClientResponse).coreElementForClientResponse
}
