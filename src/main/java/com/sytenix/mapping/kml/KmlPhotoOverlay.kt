/*
 * Wraps a core KML photo overlay as a public KML node, and registers the wrapper in the factory
 * cache under its core object when construction asks for it.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLPhotoOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a KML PhotoOverlay.
 */
public class KmlPhotoOverlay internal constructor(
    internal val coreKmlPhotoOverlay: CoreKMLPhotoOverlay,
    addToCache: Boolean
) : KmlNode(coreKmlPhotoOverlay) {

    init {
        // When false, no cache entry is made for this core object here.
        if (addToCache) {
            // register this wrapper for its core object
            Factory.cache(coreKmlPhotoOverlay, this)
        }
    }

    internal object Factory : WrapperCachingFactory<CoreKMLPhotoOverlay, KmlPhotoOverlay>(::KmlPhotoOverlay)
}
