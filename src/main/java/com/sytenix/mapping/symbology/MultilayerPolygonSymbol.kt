package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol used to draw a [Polygon] in a MapView. The symbol graphic and depth is defined by the
 * way symbol layers are combined.
 */
public class MultilayerPolygonSymbol internal constructor(
  internal val coreMultilayerPolygonSymbol: CoreMultilayerPolygonSymbol,
  addToCache: Boolean,
) : MultilayerSymbol(coreMultilayerPolygonSymbol) {

  /**
   * Public construction caches this wrapper before the constructor body applies
   * referenceProperties.
   */
  init {
    // exclude symbols created from the core constructor
    if (addToCache) {
      Factory.cache(coreMultilayerPolygonSymbol, this)
    }
  }

  /**
   * Creates a [MultilayerPolygonSymbol] that will be used to draw a [Polygon]. The symbol's
   * graphics are defined by the supplied [symbolLayers] and optional [referenceProperties].
   */
  public constructor(
    symbolLayers: Iterable<SymbolLayer>,
    referenceProperties: SymbolReferenceProperties? = null
  ) : this(
    CoreMultilayerPolygonSymbol(
      symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
      referenceProperties?.coreSymbolReferenceProperties
    ),
    true
  ) {
    // Applies the same properties given to the core constructor through the inherited setter as
    // well. Null is passed as given.
    _referenceProperties = referenceProperties
  }

  /**
   * Wraps the core clone through the factory, never reusing this instance.
   */
  override fun clone(): MultilayerPolygonSymbol =
    Factory.convertToPublic(coreMultilayerPolygonSymbol.clone() as CoreMultilayerPolygonSymbol)!!

  public companion object Factory :
    WrapperCachingFactory<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>(::MultilayerPolygonSymbol)
}
