/*
 * Reads the element's vector tile cache value and returns the result of
 * VectorTileCache.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.vectortiles.VectorTileCache

/** @suppress */
internal object CoreElementToPublicLambda215 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return VectorTileCache.Factory.convertToPublic(element.valueAsVectorTileCache)
  }
}
