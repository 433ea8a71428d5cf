/*
 * Converts a WmtsTileMatrix passed as Any? into the CoreElement that stands for it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrix
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrix

internal object ToElementLambda196 : Function1<Any?, CoreElement> {
  /**
   * No conversion is attempted, so another type throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WmtsTileMatrix).coreElementForWmtsTileMatrix
}
