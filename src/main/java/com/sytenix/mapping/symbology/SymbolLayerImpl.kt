package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * Implementation of [SymbolLayer].
 */
internal class SymbolLayerImpl(coreSymbolLayer: CoreSymbolLayer) : SymbolLayer(coreSymbolLayer)
