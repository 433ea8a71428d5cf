/*
 * Gives the CoreElement of a WmsSublayer that arrives typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsSublayer
import com.sytenix.mapping.layers.coreElementForWmsSublayer

internal object ToElementLambda194 : Function1<Any?, CoreElement> {
  /**
   * Anything that is not a WmsSublayer, null included, fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WmsSublayer).coreElementForWmsSublayer
}
