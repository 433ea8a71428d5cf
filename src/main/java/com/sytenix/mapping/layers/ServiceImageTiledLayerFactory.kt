/*
 * Turns a core service image tiled layer into its public subclass. It reads the core object type,
 * casts the object to the matching core class and hands it to that subclass's own factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

public open class ServiceImageTiledLayerFactory: ArcGISFactory<CoreServiceImageTiledLayer, ServiceImageTiledLayer>() {
    override fun convertToPublic(coreObject: CoreServiceImageTiledLayer?): ServiceImageTiledLayer? {
        return coreObject?.let {
            // A null input yields null, and so does any type other than the three listed. For a
            // listed type, a null result from the subclass factory throws through !!.
            when(it.objectType) {
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
                CoreLayerType.WEBTILEDLAYER -> WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
                else -> null
            }
        }
    }
}
