package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol used to draw a [Point] in a MapView. The symbol graphic and depth is defined by the
 * way symbol layers are combined.
 */
public class MultilayerPointSymbol internal constructor(
  internal val coreMultilayerPointSymbol: CoreMultilayerPointSymbol,
  addToCache: Boolean
) : MultilayerSymbol(coreMultilayerPointSymbol) {

  /**
   * Registering in init runs before the secondary constructor's body. So the core symbol is
   * already cached when referenceProperties is applied.
   */
  init {
    // exclude symbols created from the core constructor
    if (addToCache) {
      Factory.cache(coreMultilayerPointSymbol, this)
    }
  }

  /**
   * Creates a [MultilayerPointSymbol] that will be used to draw a [Point]. The symbol's
   * graphics are defined by the supplied [symbolLayers] and optional [referenceProperties].
   */
  public constructor(
    symbolLayers: Iterable<SymbolLayer>,
    referenceProperties: SymbolReferenceProperties? = null
  ) : this(
    CoreMultilayerPointSymbol(
      symbolLayers.createCoreVector(CoreElementType.SYMBOLLAYER),
      referenceProperties?.coreSymbolReferenceProperties
    ),
    true
  ) {
    // referenceProperties already reached the core constructor. This call also routes it through
    // the inherited setter, with null passed through unchanged.
    _referenceProperties = referenceProperties
  }

  /**
   * The clone's core object is new, so the factory wraps it separately from this symbol.
   */
  override fun clone(): MultilayerPointSymbol =
    Factory.convertToPublic(coreMultilayerPointSymbol.clone() as CoreMultilayerPointSymbol)!!

  /**
   * The rotation of the symbol in degrees.
   */
  public var angle: Float
    get() = coreMultilayerPointSymbol.angle
    set(value) {
      // Written straight to the core symbol. The getter reads it back from there, so no value is
      // kept in the wrapper.
      coreMultilayerPointSymbol.angle = value
    }

  /**
   * The flag indicating whether to rotate the symbol rendering relative to screen or map.
   */
  public var angleAlignment: SymbolAngleAlignment
    get() = SymbolAngleAlignment.Factory.convertToPublic(
      coreMultilayerPointSymbol.angleAlignment
    )
    set(value) {
      coreMultilayerPointSymbol.angleAlignment = value.coreSymbolAngleAlignment
    }

  /**
   * The size of the symbol.
   */
  public var size: Float
    get() = coreMultilayerPointSymbol.size
    set(value) {
      // Stored only on the core symbol. How it relates to the sizes of individual symbol layers is
      // left to the core.
      coreMultilayerPointSymbol.size = value
    }

  public companion object Factory :
    WrapperCachingFactory<CoreMultilayerPointSymbol, MultilayerPointSymbol>(::MultilayerPointSymbol)
}
