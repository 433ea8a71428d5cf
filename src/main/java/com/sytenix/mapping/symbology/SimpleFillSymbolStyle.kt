package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleFillSymbolStyle

/**
 * The polygon symbol style used by [SimpleFillSymbol].
 */
public sealed class SimpleFillSymbolStyle(internal val coreSimpleFillSymbolStyle: CoreSimpleFillSymbolStyle) {
  /**
   * Use backward-diagonal hatching to fill polygon symbols.
   */
  public object BackwardDiagonal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL)

  /**
   * Use cross hatching to fill polygon symbols.
   */
  public object Cross : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.CROSS)

  /**
   * Use diagonal cross hatching to fill polygon symbols.
   */
  public object DiagonalCross : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.DIAGONALCROSS)

  /**
   * Use forward-diagonal hatching to fill polygon symbols.
   */
  public object ForwardDiagonal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.FORWARDDIAGONAL)

  /**
   * Use horizontal lines (seen edge-on) to fill polygon symbols.
   */
  public object Horizontal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.HORIZONTAL)

  /**
   * Use empty (transparent) area to fill polygon symbols.
   */
  public object Null : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.NULL)

  /**
   * Use solid color to fill polygon symbols.
   */
  public object Solid : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.SOLID)

  /**
   * Use vertical lines to fill polygon symbols.
   */
  public object Vertical : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.VERTICAL)

  /**
   * Maps each native style value back to its singleton object. A given style therefore always
   * reads back as the same instance and can be compared by identity.
   */
  internal object Factory {
    /**
     * The when has no else branch, so it compiles only while every native value has a case here.
     */
    fun convertToPublic(coreSimpleFillSymbolStyle: CoreSimpleFillSymbolStyle): SimpleFillSymbolStyle =
      when (coreSimpleFillSymbolStyle) {
        CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL -> BackwardDiagonal
        CoreSimpleFillSymbolStyle.CROSS -> Cross
        CoreSimpleFillSymbolStyle.DIAGONALCROSS -> DiagonalCross
        CoreSimpleFillSymbolStyle.FORWARDDIAGONAL -> ForwardDiagonal
        CoreSimpleFillSymbolStyle.HORIZONTAL -> Horizontal
        // Null is the transparent fill style, not a Kotlin null.
        CoreSimpleFillSymbolStyle.NULL -> Null
        CoreSimpleFillSymbolStyle.SOLID -> Solid
        CoreSimpleFillSymbolStyle.VERTICAL -> Vertical
      }
  }
}
