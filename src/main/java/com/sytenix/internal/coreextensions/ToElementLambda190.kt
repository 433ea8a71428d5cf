/*
 * Gives the CoreElement of a WfsLayerInfo that arrives typed only as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WfsLayerInfo
import com.sytenix.mapping.layers.coreElementForWfsLayerInfo

internal object ToElementLambda190 : Function1<Any?, CoreElement> {
  /**
   * The argument must be a WfsLayerInfo, or the cast throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WfsLayerInfo).coreElementForWfsLayerInfo
}
