/*
 * Generic public wrapper for stroke layers that have no more specific subtype.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayer

internal class StrokeSymbolLayerImpl(coreStrokeSymbolLayer: CoreStrokeSymbolLayer) : StrokeSymbolLayer(coreStrokeSymbolLayer)
