package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A [WebTiledLayer] built from a URL template, a list of subdomains, tile info and a full extent.
 */
public class CustomWebTiledLayer internal constructor(
    coreWebTiledLayer: CoreWebTiledLayer,
    addToCache: Boolean
) : WebTiledLayer(coreWebTiledLayer) {

    /**
     * A companion object to use in creating a [CustomWebTiledLayer].
     */
    internal object Factory : WrapperCachingFactory<CoreWebTiledLayer, CustomWebTiledLayer>(
        ::CustomWebTiledLayer
    )

    /**
     * When addToCache is true, this wrapper is registered in Factory against its core layer, so
     * later conversions of that core layer can reuse it. The public constructor always passes
     * true.
     */
    init {
        if (addToCache) {
            Factory.cache(
                coreWebTiledLayer,
                this
            )
        }
    }

    /**
     * Creates a new [CustomWebTiledLayer] instance with the provided [urlTemplate], a list of
     * string [subDomains], [tileInfo], and the [fullExtent].
     */
    public constructor(
        urlTemplate: String,
        subDomains: List<String>,
        tileInfo: TileInfo,
        fullExtent: Envelope
    ) : this(
        CoreWebTiledLayer(
            urlTemplate,
            subDomains.createCoreVector(CoreElementType.STRING),
            tileInfo.coreTileInfo,
            fullExtent.coreEnvelope
        ),
        true
    )
}
