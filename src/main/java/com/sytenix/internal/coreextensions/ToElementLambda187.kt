/*
 * Turns an untyped VectorMarkerSymbolElement into its CoreElement through one reused object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.VectorMarkerSymbolElement
import com.sytenix.mapping.symbology.coreElementForVectorMarkerSymbolElement

internal object ToElementLambda187 : Function1<Any?, CoreElement> {
  /**
   * Anything not a VectorMarkerSymbolElement, null included, fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as VectorMarkerSymbolElement).coreElementForVectorMarkerSymbolElement
}
