/*
 * Converts a VectorTileCache passed as Any? into its CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.layers.vectortiles.coreElementForVectorTileCache

internal object ToElementLambda188 : Function1<Any?, CoreElement> {
  /**
   * No type check precedes the cast, so a wrong argument throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as VectorTileCache).coreElementForVectorTileCache
}
