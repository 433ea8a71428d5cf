package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayerLineStyle3D

/**
 * The style of stroke symbol layer when used for 3D rendering.
 */
public sealed class StrokeSymbolLayerLineStyle3D private constructor(internal val coreStrokeSymbolLayerLineStyle3D: CoreStrokeSymbolLayerLineStyle3D) {

    /**
     *  The stroke is rendered as a 3D tube.
     */
    public object Tube : StrokeSymbolLayerLineStyle3D(CoreStrokeSymbolLayerLineStyle3D.TUBE)

    /**
     *  The stroke is rendered as a 3D strip.
     */
    public object Strip : StrokeSymbolLayerLineStyle3D(CoreStrokeSymbolLayerLineStyle3D.STRIP)

    internal object Factory {
        /**
         * Each core value maps to the shared Tube or Strip object, so callers can compare styles
         * by identity.
         */
        fun convertToPublic(coreStrokeSymbolLayerLineStyle3D: CoreStrokeSymbolLayerLineStyle3D): StrokeSymbolLayerLineStyle3D {
            // This when has no else branch, so a new core constant must be mapped here before the
            // code compiles.
            return when (coreStrokeSymbolLayerLineStyle3D) {
                CoreStrokeSymbolLayerLineStyle3D.TUBE -> Tube
                CoreStrokeSymbolLayerLineStyle3D.STRIP -> Strip
            }
        }
    }
}
