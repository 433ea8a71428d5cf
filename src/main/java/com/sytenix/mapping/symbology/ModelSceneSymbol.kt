package com.sytenix.mapping.symbology

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A 3D model symbol that is rendered in a scene.
 *
 * This symbol loads and renders a model from a URI.
 */
public class ModelSceneSymbol internal constructor(
  internal val coreModelSceneSymbol: CoreModelSceneSymbol,
  addToCache: Boolean
) : MarkerSceneSymbol(coreModelSceneSymbol),
  Loadable by LoadableImplWithCore(coreModelSceneSymbol) {

  /**
   * The public constructors pass true, so a newly built symbol is registered against its core
   * object. Later lookups of that core object then return this same wrapper.
   */
  init {
    // exclude symbols created from the core constructor
    if (addToCache) {
      Factory.cache(coreModelSceneSymbol, this)
    }
  }

  /**
   * Creates a [ModelSceneSymbol] from a model defined at the given [uri] resource.
   */
  public constructor(uri: String) : this(CoreModelSceneSymbol(uri), true)

  /**
   * Creates a [ModelSceneSymbol] from a model defined at the given [uri] resource.
   * The given [scale] factor is applied to the model symbol.
   */
  public constructor(uri: String, scale: Float) : this(CoreModelSceneSymbol(uri, scale), true)

  /**
   * The core clone is a separate core object, so it goes through the factory to get its own
   * wrapper. The copy never reuses this instance.
   */
  override fun clone(): ModelSceneSymbol = Factory.convertToPublic(
    coreModelSceneSymbol.clone() as CoreModelSceneSymbol
  )!!

  /**
   * The URI of the resource that this model symbol represents.
   */
  public val uri: String
    get() = coreModelSceneSymbol.uri

  /**
   * Defines whether the symbol is expressed in absolute or screen/device units.
   */
  public var symbolSizeUnits: SymbolSizeUnits
    get() = SymbolSizeUnits.Factory.convertToPublic(coreModelSceneSymbol.symbolSizeUnits)
    set(value) {
      // Only the core value is stored. The getter converts it back each time, so no separate
      // wrapper-side copy can drift.
      coreModelSceneSymbol.symbolSizeUnits = value.coreSymbolSizeUnits
    }

  /**
   * Maps core model symbols to their public wrappers, reusing cached ones where registered.
   */
  public companion object Factory :
    WrapperCachingFactory<CoreModelSceneSymbol, ModelSceneSymbol>(::ModelSceneSymbol)
}
