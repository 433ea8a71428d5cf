package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A line symbol that may represent a default styled line or a custom-styled line with a
 * specific style, width and color.
 *
 * The style of a simple line symbol can be read from the [style] property.
 *
 * Use symbol constructor parameters or property setters to modify attributes such as color
 * and style.
 *
 * **See Also**
 * - [styles available for line symbols][SimpleLineSymbolStyle].
 */
public class SimpleLineSymbol internal constructor(
  internal val coreSimpleLineSymbol: CoreSimpleLineSymbol,
  addToCache: Boolean
) : LineSymbol(coreSimpleLineSymbol) {

  /**
   * Wrappers built by the caching factory come through this internal constructor, which the
   * factory reaches via ::SimpleLineSymbol. The public constructor always passes true, so every
   * symbol created by callers is registered.
   */
  init {
    // Register this wrapper so the native object maps back to it.
    if (addToCache) {
      Factory.cache(coreSimpleLineSymbol, this)
    }
  }

  /**
   * Creates a simple line symbol.
   *
   * @param style The line symbol style. The default value is SimpleLineSymbolStyle.Solid.
   * @param color The color of the line symbol. The default value is [Color.white].
   * @param width The width of the line symbol. The default value is 1.0.
   * @param markerStyle The marker symbol style. The default value is SimpleLineSymbolMarkerStyle.None.
   * @param markerPlacement The marker placement The default value is SimpleLineSymbolMarkerPlacement.End.
   * */
  public constructor(
    style: SimpleLineSymbolStyle = SimpleLineSymbolStyle.Solid,
    color: Color = Color.white,
    width: Float = 1.0f,
    markerStyle: SimpleLineSymbolMarkerStyle = SimpleLineSymbolMarkerStyle.None,
    markerPlacement: SimpleLineSymbolMarkerPlacement = SimpleLineSymbolMarkerPlacement.End
  ) : this(
    CoreSimpleLineSymbol(
      style.coreSimpleLineSymbolStyle,
      color.coreColor,
      width,
      markerStyle.coreSimpleLineSymbolMarkerStyle,
      markerPlacement.coreSimpleLineSymbolMarkerPlacement
    ),
    true
  )

  /**
   * Produces a copy of this symbol object by cloning the underlying native symbol.
   *
   * @return a SimpleLineSymbol copy of this symbol.
   */
  public override fun clone(): SimpleLineSymbol {
    // The native clone is typed as a base symbol and is cast back here. A failed cast throws
    // ClassCastException, and the !! throws if no wrapper is returned for the copy.
    return Factory.convertToPublic(coreSimpleLineSymbol.clone() as CoreSimpleLineSymbol)!!
  }

  /**
   * Determines whether two [SimpleLineSymbol] objects are equal by comparing underlying
   * native objects.
   *
   * @return true if the other object is a [SimpleLineSymbol] and is equal to this one
   */
  override fun equals(other: Any?): Boolean {
    // Any other type, including a different symbol kind or null, is unequal. Otherwise equality
    // rests on the native objects rather than on wrapper identity.
    if (other !is SimpleLineSymbol) return false
    return coreSimpleLineSymbol == other.coreSimpleLineSymbol
  }

  /**
   * The marker placement of this symbol. The default value is SimpleLineSymbolMarkerPlacement.End.
   */
  public var markerPlacement: SimpleLineSymbolMarkerPlacement
    get() = SimpleLineSymbolMarkerPlacement.Factory.convertToPublic(coreSimpleLineSymbol.markerPlacement)
    set(value) { coreSimpleLineSymbol.markerPlacement = value.coreSimpleLineSymbolMarkerPlacement }

  /**
   * The marker style of this symbol. The default value is SimpleLineSymbolMarkerStyle.None.
   */
  public var markerStyle: SimpleLineSymbolMarkerStyle
    get() = SimpleLineSymbolMarkerStyle.Factory.convertToPublic(coreSimpleLineSymbol.markerStyle)
    set(value) { coreSimpleLineSymbol.markerStyle = value.coreSimpleLineSymbolMarkerStyle }

  /**
   * The line symbol style of this symbol. The default value is SimpleLineSymbolStyle.Solid.
   */
  public var style: SimpleLineSymbolStyle
    get() = SimpleLineSymbolStyle.Factory.convertToPublic(coreSimpleLineSymbol.style)
    set(value) { coreSimpleLineSymbol.style = value.coreSimpleLineSymbolStyle }


  /**
   * Converts a SimpleLineSymbol to an equivalent 1-layer MultilayerPolylineSymbol.
   *
   * @return an equivalent MultilayerPolylineSymbol
   */
  public fun toMultilayerSymbol(): MultilayerPolylineSymbol =
    MultilayerPolylineSymbol.Factory.convertToPublic(coreSimpleLineSymbol.toMultilayerSymbol())!!

  /**
   * This factory is built on the internal constructor, so the wrappers it creates take their cache
   * flag from the factory rather than always registering.
   */
  public object Factory : WrapperCachingFactory<CoreSimpleLineSymbol, SimpleLineSymbol>(
    ::SimpleLineSymbol
  )
}
