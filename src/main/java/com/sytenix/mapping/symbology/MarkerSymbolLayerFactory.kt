/*
 * Maps a core marker symbol layer to its public wrapper by the type the layer reports. Plain
 * marker layers use the inherited path built on MarkerSymbolLayerImpl, and picture and vector
 * layers go to their own factories. A null input or any other type yields null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

public open class MarkerSymbolLayerFactory :
  WrappingFactory<CoreMarkerSymbolLayer, MarkerSymbolLayer>(::MarkerSymbolLayerImpl) {
  override fun convertToPublic(coreObject: CoreMarkerSymbolLayer?): MarkerSymbolLayer? {
    return if (coreObject != null) {
      @Suppress("INCOMPATIBLE_TYPES")
      when (coreObject.objectType) {
        CoreSymbolLayerType.MARKERSYMBOLLAYER -> super.convertToPublic(coreObject)
        // This cast and the one below hold only if objectType matches the core object's runtime
        // class.
        CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER ->
          PictureMarkerSymbolLayer.Factory.convertToPublic(coreObject as CorePictureMarkerSymbolLayer)
        CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER ->
          VectorMarkerSymbolLayer.Factory.convertToPublic(coreObject as CoreVectorMarkerSymbolLayer)
        else -> null
      }
    } else {
      null
    }
  }
}
