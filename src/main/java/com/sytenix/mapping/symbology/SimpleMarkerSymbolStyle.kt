package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleMarkerSymbolStyle

/**
 * A simple marker symbol style.
 */
public sealed class SimpleMarkerSymbolStyle(
  internal val coreSimpleMarkerSymbolStyle: CoreSimpleMarkerSymbolStyle
) {

    /**
     * Style for a simple, circular marker symbol.
     */
    public object Circle : SimpleMarkerSymbolStyle(
        coreSimpleMarkerSymbolStyle = CoreSimpleMarkerSymbolStyle.CIRCLE
    )

    /**
     * Style for simple cross marker symbol.
     */
    public object Cross : SimpleMarkerSymbolStyle(
        coreSimpleMarkerSymbolStyle = CoreSimpleMarkerSymbolStyle.CROSS
    )

    /**
     * Style for simple diamond marker symbol.
     */
    public object Diamond : SimpleMarkerSymbolStyle(
        coreSimpleMarkerSymbolStyle = CoreSimpleMarkerSymbolStyle.DIAMOND
    )

    /**
     * Style for simple square marker symbol.
     */
    public object Square : SimpleMarkerSymbolStyle(
        coreSimpleMarkerSymbolStyle = CoreSimpleMarkerSymbolStyle.SQUARE
    )

    /**
     * Style for simple triangle marker symbol.
     */
    public object Triangle : SimpleMarkerSymbolStyle(
        coreSimpleMarkerSymbolStyle = CoreSimpleMarkerSymbolStyle.TRIANGLE
    )

    /**
     * Style for simple x marker symbol.
     */
    public object X : SimpleMarkerSymbolStyle(
        coreSimpleMarkerSymbolStyle = CoreSimpleMarkerSymbolStyle.X
    )

    /**
     * Maps each core style back to its singleton object. Because the when has no else branch, it
     * compiles only while every core constant has a branch here.
     */
    internal object Factory {
        /**
         * The results are singletons, so a style read from a symbol is identical to the object it
         * was set with, for example SimpleMarkerSymbolStyle.Circle.
         */
        fun convertToPublic(coreSimpleMarkerSymbolStyle: CoreSimpleMarkerSymbolStyle): SimpleMarkerSymbolStyle =
            when (coreSimpleMarkerSymbolStyle) {
                CoreSimpleMarkerSymbolStyle.CIRCLE -> SimpleMarkerSymbolStyle.Circle
                CoreSimpleMarkerSymbolStyle.CROSS -> SimpleMarkerSymbolStyle.Cross
                CoreSimpleMarkerSymbolStyle.DIAMOND -> SimpleMarkerSymbolStyle.Diamond
                CoreSimpleMarkerSymbolStyle.SQUARE -> SimpleMarkerSymbolStyle.Square
                CoreSimpleMarkerSymbolStyle.TRIANGLE -> SimpleMarkerSymbolStyle.Triangle
                CoreSimpleMarkerSymbolStyle.X -> SimpleMarkerSymbolStyle.X
            }
    }
}
