/*
 * Turns a core image tiled layer into its public wrapper by dispatching on the core object's layer
 * type to the matching subtype factory, with the same casts and non-null assertions as the image
 * adjustment dispatch. Types outside this tiled set, such as RASTERLAYER or WMSLAYER, give null,
 * and so does a null input.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class ImageTiledLayerFactory : ArcGISFactory<CoreImageTiledLayer, ImageTiledLayer>() {

    override fun convertToPublic(coreObject: CoreImageTiledLayer?): ImageTiledLayer? {
        return when (coreObject?.objectType) {
            CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer.Factory.convertToPublic(coreObject as CoreArcGISTiledLayer)!!
            CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
            CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
            CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(coreObject as CoreWMTSLayer)!!
            CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer.Factory.convertToPublic(coreObject as CoreServiceImageTiledLayer)!!
            CoreLayerType.WEBTILEDLAYER -> WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
            // There is no cast or !! here, because coreObject is already a CoreImageTiledLayer.
            // Whatever CustomTiledLayer.Factory returns, including null, is passed straight
            // through.
            CoreLayerType.IMAGETILEDLAYER -> CustomTiledLayer.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}
