/*
 * Wraps a core layer of unknown type as a public Layer, caching the wrapper in Factory when
 * addToCache is set.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreUnknownLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer whose type is not known.
 */
public class UnknownLayer internal constructor(
  internal val coreUnknownLayer: CoreUnknownLayer,
  addToCache: Boolean
) : Layer(coreUnknownLayer) {

  init {
    if (addToCache) Factory.cache(coreUnknownLayer, this)
  }

  /**
   * Wraps the cloned core layer through Factory; !! throws if that yields null.
   */
  override fun clone(): UnknownLayer {
    return Factory.convertToPublic(coreUnknownLayer.clone() as CoreUnknownLayer)!!
  }

  internal object Factory : WrapperCachingFactory<CoreUnknownLayer, UnknownLayer>(::UnknownLayer)

}
