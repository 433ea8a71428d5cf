package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreOGCFeatureCollectionInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Top-level information about an OGC feature collection.
 */
public class OgcFeatureCollectionInfo internal constructor(
    internal val coreOgcFeatureCollectionInfo: CoreOGCFeatureCollectionInfo,
    addToCache: Boolean
) {

    /**
     * With addToCache set, this wrapper is recorded against its core info object during
     * construction.
     */
    init {
        if (addToCache) {
            Factory.cache(coreOgcFeatureCollectionInfo, this)
        }
    }

    /**
     * The collection ID.
     */
    public val collectionId: String
        get() = coreOgcFeatureCollectionInfo.collectionId

    /**
     * The description of this collection.
     */
    public val description: String
        get() = coreOgcFeatureCollectionInfo.description

    private var _extent: Envelope? = null

    /**
     * The extent of the geometries in the collection.
     */
    public val extent: Envelope?
        get() {
            // Converted on first read and then kept, so later core changes aren't picked up. A
            // null result isn't stored, so each read retries until the core returns an extent.
            if (_extent == null) {
                _extent = Envelope.Factory.convertToPublic(coreOgcFeatureCollectionInfo.extent)
            }
            return _extent
        }

    /**
     * The title of this collection.
     */
    public val title: String
        get() = coreOgcFeatureCollectionInfo.title

    internal object Factory : WrapperCachingFactory<CoreOGCFeatureCollectionInfo, OgcFeatureCollectionInfo>(
        ::OgcFeatureCollectionInfo
    )
}
