/*
 * Maps a WmsFeature passed as Any? to its CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsFeature
import com.sytenix.mapping.layers.getCoreElementForWmsFeature

internal object ToElementLambda192 : Function1<Any?, CoreElement> {
  /**
   * The CoreElement comes from a function call rather than a property, and a wrong type throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WmsFeature).getCoreElementForWmsFeature()
}
