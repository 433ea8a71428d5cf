package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

/**
 * Fill symbol layers are used in composite fill symbols to specify how an area is filled.
 */
public sealed class FillSymbolLayer(
    internal val coreFillSymbolLayer: CoreFillSymbolLayer
) : SymbolLayer(coreFillSymbolLayer) {

    /**
     * Returns the concrete layer subclass through factory dispatch, and throws if the factory
     * returns null.
     */
    override fun clone(): FillSymbolLayer = Factory.convertToPublic(coreFillSymbolLayer.clone() as CoreFillSymbolLayer)!!

    internal object Factory : FillSymbolLayerFactory()
}
