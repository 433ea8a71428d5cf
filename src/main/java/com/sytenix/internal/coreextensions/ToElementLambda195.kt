/*
 * Maps an untyped WmtsLayerInfo to its CoreElement through one reused function object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmtsLayerInfo

internal object ToElementLambda195 : Function1<Any?, CoreElement> {
  /**
   * A wrong type or null throws at the cast.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WmtsLayerInfo).coreElementForWmtsLayerInfo
}
