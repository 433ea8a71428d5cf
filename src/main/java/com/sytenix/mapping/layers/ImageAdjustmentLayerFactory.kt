/*
 * Turns a core image adjustment layer into its public wrapper by reading the core object's layer
 * type and handing the object, cast to the matching core class, to that subtype's factory. Each
 * branch asserts that the subtype factory's result is non-null, so a null result there throws
 * rather than being returned. A null input or any layer type not listed gives null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreImageAdjustmentLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class ImageAdjustmentLayerFactory : ArcGISFactory<CoreImageAdjustmentLayer, ImageAdjustmentLayer>() {

    override fun convertToPublic(coreObject: CoreImageAdjustmentLayer?): ImageAdjustmentLayer? {
        // A null coreObject makes the subject null, which no branch matches, so it falls through
        // to else and returns null.
        return when (coreObject?.objectType) {
            // Each cast relies on objectType naming the concrete core class; a mismatch throws
            // ClassCastException.
            CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer.Factory.convertToPublic(coreObject as CoreArcGISMapImageLayer)!!
            CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer.Factory.convertToPublic(coreObject as CoreArcGISTiledLayer)!!
            CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
            // ImageTiledLayer.Factory dispatches again on the same type, and for IMAGETILEDLAYER
            // it reaches CustomTiledLayer.Factory.
            CoreLayerType.IMAGETILEDLAYER -> ImageTiledLayer.Factory.convertToPublic(coreObject as CoreImageTiledLayer)!!
            CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
            CoreLayerType.RASTERLAYER -> RasterLayer.Factory.convertToPublic(coreObject as CoreRasterLayer)!!
            CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer.Factory.convertToPublic(coreObject as CoreServiceImageTiledLayer)!!
            CoreLayerType.WEBTILEDLAYER -> WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
            CoreLayerType.WMSLAYER -> WmsLayer.Factory.convertToPublic(coreObject as CoreWMSLayer)!!
            CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(coreObject as CoreWMTSLayer)!!
            else -> null
        }
    }
}
