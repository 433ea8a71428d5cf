/*
 * Converts an untyped WmsLayerInfo into the CoreElement for it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsLayerInfo
import com.sytenix.mapping.layers.getCoreElementForWmsLayerInfo

internal object ToElementLambda193 : Function1<Any?, CoreElement> {
  /**
   * Uses a getter function, and a null or wrong argument throws at the cast.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WmsLayerInfo).getCoreElementForWmsLayerInfo()
}
