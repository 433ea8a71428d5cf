package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolMarkerStyle

/**
 * The point symbol style used by [SimpleLineSymbol] markers.
 */
public sealed class SimpleLineSymbolMarkerStyle(
  internal val coreSimpleLineSymbolMarkerStyle: CoreSimpleLineSymbolMarkerStyle
) {
  /**
   * Do not show a marker anywhere on the line.
   */
  public object None : SimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle.NONE)

  /**
   * Add an arrow-style marker to the line.
   */
  public object Arrow : SimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle.ARROW)

  /**
   * Returns the same singleton for each native value. None means no marker is drawn, not a missing
   * value.
   */
  internal object Factory {
    /**
     * The when is exhaustive, so a new native marker style needs a case here to compile.
     */
    fun convertToPublic(
      coreSimpleLineSymbolMarkerStyle: CoreSimpleLineSymbolMarkerStyle
    ): SimpleLineSymbolMarkerStyle = when (coreSimpleLineSymbolMarkerStyle) {
      CoreSimpleLineSymbolMarkerStyle.NONE -> None
      CoreSimpleLineSymbolMarkerStyle.ARROW -> Arrow
    }
  }
}
