package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol used to draw a [Polyline] in a MapView. The symbol graphic and depth is defined by the
 * way symbol layers are combined.
 */
public class MultilayerPolylineSymbol internal constructor(
  internal val coreMultilayerPolylineSymbol: CoreMultilayerPolylineSymbol,
  addToCache: Boolean
) : MultilayerSymbol(coreMultilayerPolylineSymbol) {

  /**
   * Public construction registers this wrapper first, so the setter call in the constructor body
   * acts on an already cached symbol.
   */
  init {
    // exclude symbols created from the core constructor
    if (addToCache) {
      Factory.cache(coreMultilayerPolylineSymbol, this)
    }
  }

  /**
   * Creates a [MultilayerPolylineSymbol] that will be used to draw a [Polyline]. The symbol's
   * graphics are defined by the supplied [symbolLayers] and optional [referenceProperties].
   */
  public constructor(
    symbolLayers: Iterable<SymbolLayer>,
    referenceProperties: SymbolReferenceProperties? = null
  ) : this(
    CoreMultilayerPolylineSymbol(
      symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
      referenceProperties?.coreSymbolReferenceProperties
    ),
    true
  ) {
    // The properties already went to the core constructor. This also passes them, possibly null,
    // through the inherited setter.
    _referenceProperties = referenceProperties
  }

  /**
   * The cloned core symbol gets its own wrapper from the factory.
   */
  override fun clone(): MultilayerPolylineSymbol =
    Factory.convertToPublic(coreMultilayerPolylineSymbol.clone() as CoreMultilayerPolylineSymbol)!!

  /**
   * The width of the underlying polyline.
   */
  public var width: Float
    get() = coreMultilayerPolylineSymbol.width
    set(value) {
      // Stored only on the core symbol, so reads always reflect the core value.
      coreMultilayerPolylineSymbol.width = value
    }

  public companion object Factory :
    WrapperCachingFactory<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>(::MultilayerPolylineSymbol)
}
