/*
 * Wraps a core layer whose type is unsupported as a public Layer, caching the wrapper in Factory
 * when addToCache is set.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreUnsupportedLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A layer whose type is not supported.
 */
public class UnsupportedLayer internal constructor(
  internal val coreUnsupportedLayer: CoreUnsupportedLayer,
  addToCache: Boolean
) : Layer(coreUnsupportedLayer) {

  init {
    if (addToCache) Factory.cache(coreUnsupportedLayer, this)
  }

  /**
   * Wraps the cloned core layer through Factory; !! throws if that yields null.
   */
  override fun clone(): UnsupportedLayer {
    return Factory.convertToPublic(coreUnsupportedLayer.clone() as CoreUnsupportedLayer)!!
  }

  internal object Factory :
    WrapperCachingFactory<CoreUnsupportedLayer, UnsupportedLayer>(::UnsupportedLayer)

}
