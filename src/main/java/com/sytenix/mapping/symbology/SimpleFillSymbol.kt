package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A simple polygon symbol that can display a solid color and/or outline. Simple symbols don't
 * have layers but may have a line symbol representing the polygon's outline.
 *
 * Use symbol constructor parameters or property setters to modify attributes such as color and style.
 *
 * **See Also**
 * - [styles available for polygon symbols][SimpleFillSymbolStyle]
 */
public class SimpleFillSymbol internal constructor(
  internal val coreSimpleFillSymbol: CoreSimpleFillSymbol,
  addToCache: Boolean
) : FillSymbol(coreSimpleFillSymbol) {

  /**
   * The caching factory reaches this internal constructor through ::SimpleFillSymbol. The public
   * constructor always passes true.
   */
  init {
    // Register this wrapper so the native object maps back to it.
    if (addToCache) {
      Factory.cache(coreSimpleFillSymbol, this)
    }
  }

  /**
   * Creates a simple polygon symbol with specified style, color and outline.
   *
   * @param style The fill symbol style of the symbol. The default value is SimpleFillSymbolStyle.Solid.
   * @param color The color of the symbol. The default value is [Color.white].
   * @param outline The line symbol representing the polygon's outline. The default value is null.
   */
  public constructor(
    style: SimpleFillSymbolStyle = SimpleFillSymbolStyle.Solid,
    color: Color = Color.white,
    outline: LineSymbol? = null
  ) : this(
    CoreSimpleFillSymbol(
      style.coreSimpleFillSymbolStyle,
      color.coreColor,
      outline?.coreLineSymbol
    ),
    true
  ) {
    // The native constructor receives only the outline's core object, so the caller's wrapper is
    // kept here as well. It stays null when no outline was given.
    _outline = outline
  }

  /**
   * Produces a copy of this symbol object by cloning the underlying native symbol.
   *
   * @return a SimpleFillSymbol copy of this symbol.
   */
  public override fun clone(): SimpleFillSymbol {
    // The native clone comes back typed as a base symbol and is cast back. The !! expects a fresh
    // native copy to always yield a wrapper and throws otherwise.
    return Factory.convertToPublic(coreSimpleFillSymbol.clone() as CoreSimpleFillSymbol)!!
  }

  /**
   * Determines whether two [SimpleFillSymbol] objects are equal by comparing underlying
   * native objects.
   *
   * @return true if the other object is a [SimpleFillSymbol] and is equal to this one
   */
  override fun equals(other: Any?): Boolean {
    // Any other type, including null, is unequal. Otherwise equality follows the native objects,
    // so two distinct wrappers can compare equal.
    if (other !is SimpleFillSymbol) return false
    return coreSimpleFillSymbol == other.coreSimpleFillSymbol
  }

  /**
   * The fill symbol style of this symbol. The default value is SimpleFillSymbolStyle.Solid.
   */
  public var style: SimpleFillSymbolStyle
    get() = SimpleFillSymbolStyle.Factory.convertToPublic(coreSimpleFillSymbol.style)
    set(value) {
      // No Kotlin-side copy is kept, so the getter always reads the native value back.
      coreSimpleFillSymbol.style = value.coreSimpleFillSymbolStyle
    }

  /**
   * Converts a SimpleFillSymbol to an equivalent 1-layer MultilayerPolygonSymbol.
   *
   * @return an equivalent MultilayerPolygonSymbol
   */
  public fun toMultilayerSymbol(): MultilayerPolygonSymbol =
    MultilayerPolygonSymbol.Factory.convertToPublic(coreSimpleFillSymbol.toMultilayerSymbol())!!

  public object Factory :
    WrapperCachingFactory<CoreSimpleFillSymbol, SimpleFillSymbol>(
      ::SimpleFillSymbol
    )
}
