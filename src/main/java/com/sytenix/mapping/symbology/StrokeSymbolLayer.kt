package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayer

/**
 * A stroke symbol layer made up of a set of lines.
 */
public sealed class StrokeSymbolLayer(internal val coreStrokeSymbolLayer: CoreStrokeSymbolLayer) : SymbolLayer(coreStrokeSymbolLayer) {

    /**
     * The cap style of the symbol layer.
     */
    public var capStyle: StrokeSymbolLayerCapStyle
        get() = StrokeSymbolLayerCapStyle.Factory.convertToPublic(coreStrokeSymbolLayer.capStyle)
        set(value) { coreStrokeSymbolLayer.capStyle = value.coreStrokeSymbolLayerCapStyle }

    /**
     * The 3D line style of the symbol layer.
     */
    public var lineStyle3D: StrokeSymbolLayerLineStyle3D
        get() = StrokeSymbolLayerLineStyle3D.Factory.convertToPublic(coreStrokeSymbolLayer.lineStyle3D)
        set(value) { coreStrokeSymbolLayer.lineStyle3D = value.coreStrokeSymbolLayerLineStyle3D }

    /**
     * The width of the symbol layer.
     */
    public var width: Double
        get() = coreStrokeSymbolLayer.width
        set(value) { coreStrokeSymbolLayer.width = value }

    /**
     * Dispatches on the core object's type, so a core layer typed as the base comes back as its
     * most specific wrapper.
     */
    internal object Factory : StrokeSymbolLayerFactory()

    override fun clone(): StrokeSymbolLayer {
        /**
         * The result may be a SolidStrokeSymbolLayer. The !! throws when the core copy is of a
         * type the factory maps to null.
         */
        return Factory.convertToPublic(coreStrokeSymbolLayer.clone() as CoreStrokeSymbolLayer)!!
    }
}
