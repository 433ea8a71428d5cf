/*
 * Turns an untyped WmtsTileMatrixSet into its CoreElement, as a singleton function object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrixSet
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrixSet

internal object ToElementLambda197 : Function1<Any?, CoreElement> {
  /**
   * Null or any other type fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WmtsTileMatrixSet).coreElementForWmtsTileMatrixSet
}
