/*
 * Converts a core web tiled layer into the matching public subclass by dispatching on its
 * objectType to the OpenStreetMapLayer or CustomWebTiledLayer factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * [ArcGISFactory] implementation that includes the full hierarchy of [WebTiledLayer] objects.
 */
internal open class WebTiledLayerFactory : ArcGISFactory<CoreWebTiledLayer, WebTiledLayer>() {

  override fun convertToPublic(coreObject: CoreWebTiledLayer?): WebTiledLayer? {
    if (coreObject == null) return null

    // Other layer types map to null; a null OpenStreetMapLayer conversion throws via !!.
    return when (coreObject.objectType) {
      CoreLayerType.OPENSTREETMAPLAYER ->
        OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
      CoreLayerType.WEBTILEDLAYER -> CustomWebTiledLayer.Factory.convertToPublic(coreObject)
      else -> null
    }
  }
}
