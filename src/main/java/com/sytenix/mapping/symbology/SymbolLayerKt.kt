package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Constructs a core element for symbol layer.
 */
internal val SymbolLayer.coreElementForSymbolLayer: CoreElement
    get() = CoreElement.fromSymbolLayer(coreSymbolLayer)
