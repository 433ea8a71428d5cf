/*
 * Wraps a native OpenStreetMap layer as a web tiled layer. When asked, the constructor registers
 * the wrapper in its factory's cache, and clones are converted back to wrappers through that same
 * factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A web tiled layer that displays OpenStreetMap tiles.
 */
public class OpenStreetMapLayer(
  internal val coreOpenStreetMapLayer: CoreOpenStreetMapLayer,
  addToCache: Boolean,
) : WebTiledLayer(coreOpenStreetMapLayer) {

  init {
    // The public no-argument constructor passes true, so every layer it creates is registered.
    if (addToCache) {
      Factory.cache(coreOpenStreetMapLayer, this)
    }
  }

  /** Creates an OpenStreetMapLayer. */
  public constructor() : this(CoreOpenStreetMapLayer(), true)

  public object Factory : WrapperCachingFactory<CoreOpenStreetMapLayer, OpenStreetMapLayer>(::OpenStreetMapLayer)

  public override fun clone(): OpenStreetMapLayer =
    Factory.convertToPublic(coreOpenStreetMapLayer.clone() as CoreOpenStreetMapLayer)!!
}
