package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreServiceImageTiledLayer

/**
 * Represents a tiled layer without an established schema. Base class for external tiled layers, which are defined by a
 * template Uri.
 */
public sealed class ServiceImageTiledLayer(
    internal val coreServiceImageTiledLayer: CoreServiceImageTiledLayer
): ImageTiledLayer(coreServiceImageTiledLayer) {

    override fun clone(): ServiceImageTiledLayer {
        // The !! throws if the factory returns null, which happens when the clone's objectType is
        // not Bing Maps, OpenStreetMap or web tiled.
        return Factory.convertToPublic(coreServiceImageTiledLayer.clone() as CoreServiceImageTiledLayer)!!
    }

    public object Factory: ServiceImageTiledLayerFactory()
}
