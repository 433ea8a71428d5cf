/*
 * Concrete MarkerSymbolLayer whose constructor MarkerSymbolLayerFactory passes to its wrapping
 * base.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer

internal class MarkerSymbolLayerImpl(coreMarkerSymbolLayer: CoreMarkerSymbolLayer) :
  MarkerSymbolLayer(coreMarkerSymbolLayer)
