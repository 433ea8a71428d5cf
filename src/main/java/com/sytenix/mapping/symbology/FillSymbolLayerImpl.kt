package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

/**
 * The implementation of [FillSymbolLayer]. This helps to use [FillSymbolLayer] as a concrete class.
 */
internal class FillSymbolLayerImpl(coreFillSymbolLayer: CoreFillSymbolLayer) :
  FillSymbolLayer(coreFillSymbolLayer)
