package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolMarkerPlacement

/**
 * The marker placement location for line symbols.
 */
public sealed class SimpleLineSymbolMarkerPlacement(
  internal val coreSimpleLineSymbolMarkerPlacement: CoreSimpleLineSymbolMarkerPlacement
) {

  /**
   * Add a marker at the beginning of the line.
   */
  public object Begin : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.BEGIN)

  /**
   * Add a marker at the end of the line.
   */
  public object End : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.END)

  /**
   * Add markers at both the beginning and end of the line.
   */
  public object BeginAndEnd : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND)

  /**
   * Maps each native placement value to its singleton, so a placement read back from a symbol is
   * the same object that was set.
   */
  internal object Factory {
    /**
     * There is no else branch, so a native value without a case here stops compilation.
     */
    fun convertToPublic(
      coreSimpleLineSymbolMarkerPlacement: CoreSimpleLineSymbolMarkerPlacement
    ): SimpleLineSymbolMarkerPlacement = when (coreSimpleLineSymbolMarkerPlacement) {
      CoreSimpleLineSymbolMarkerPlacement.BEGIN -> Begin
      CoreSimpleLineSymbolMarkerPlacement.END -> End
      CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND -> BeginAndEnd
    }
  }
}
