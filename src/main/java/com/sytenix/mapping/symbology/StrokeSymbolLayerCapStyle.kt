package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayerCapStyle

/**
 * The style of the starting and ending cap of a stroke symbol layer.
 */
public sealed class StrokeSymbolLayerCapStyle private constructor(internal val coreStrokeSymbolLayerCapStyle: CoreStrokeSymbolLayerCapStyle) {

    /**
     *  The edge of the stroke is square and ends exactly at the start or end of the stroke. The
     *  stroke is not extended by half the stroke width.
     */
    public object Butt : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.BUTT)

    /**
     *  A semicircular area with a diameter equal to the width of the stroke that fits onto the end
     *  point of the stroke.
     */
    public object Round : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.ROUND)

    /**
     *  The edge of the stroke is square and extends beyond the end point of the stroke. The length
     *  of the line is incremented by half the stroke width.
     */
    public object Square : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.SQUARE)

    /**
     * Always maps a core value to one of the shared singleton objects, so callers can compare cap
     * styles by identity.
     */
    internal object Factory {
        fun convertToPublic(coreStrokeSymbolLayerCapStyle: CoreStrokeSymbolLayerCapStyle): StrokeSymbolLayerCapStyle {
            // This when has no else branch, so adding a new core constant stops compilation until
            // it is mapped here.
            return when (coreStrokeSymbolLayerCapStyle) {
                CoreStrokeSymbolLayerCapStyle.BUTT -> Butt
                CoreStrokeSymbolLayerCapStyle.ROUND -> Round
                CoreStrokeSymbolLayerCapStyle.SQUARE -> Square
            }
        }
    }
}
