package com.sytenix.mapping.layers.vectortiles

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreVectorTileCache
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * VectorTileCache provides access to a vector tile cache file.
 *
 * The path to the tile cache cannot be set directly.
 */
public class VectorTileCache internal constructor(
    internal val coreVectorTileCache: CoreVectorTileCache,
    addToCache: Boolean,
) : Loadable by LoadableImplWithCore(coreVectorTileCache) {

    /**
     * Only constructions that pass true register this wrapper with Factory. The path constructor
     * always does. Otherwise Factory could later wrap the same core cache in a second instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreVectorTileCache, this)
        }
    }

    /**
     * Creates a vector tile cache from the file at [path].
     */
    public constructor(path: String) : this(
        coreVectorTileCache = CoreVectorTileCache(path),
        addToCache = true,
    )

    /**
     * The path to the local cache on the device.
     */
    public val path: String
        get() = coreVectorTileCache.path

    /**
     * The source information of the vector tile cache, created on first access.
     */
    private var _sourceInfo: VectorTileSourceInfo? = null
    public val sourceInfo: VectorTileSourceInfo
        get() {
            // The core source info is converted only on the first read. Later reads return that
            // same wrapper. The local copy lets the non-null value be returned without a second
            // field read.
            var info = _sourceInfo
            if (info == null) {
                info = VectorTileSourceInfo.Factory.convertToPublic(coreVectorTileCache.sourceInfo)!!
                _sourceInfo = info
            }
            return info
        }

    /**
     * The image used to represent the vector tile cache, if available.
     */
    private var _thumbnail: BitmapDrawable? = null
    public val thumbnail: BitmapDrawable?
        get() {
            // A null core thumbnail is not remembered, so every read asks the core again until one
            // is available.
            if (_thumbnail == null) {
                _thumbnail = coreVectorTileCache.thumbnail?.bitmapDrawable
            }
            return _thumbnail
        }

    /**
     * The wrapping for VectorTileCache. The created wrapper is
     * automatically added to the cache.
     */
    internal object Factory : WrapperCachingFactory<CoreVectorTileCache, VectorTileCache>(
        creator = ::VectorTileCache,
    )
}

/**
 * The CoreElement wrapping the core vector tile cache of this VectorTileCache.
 */
public val VectorTileCache.coreElementForVectorTileCache: CoreElement
    get() = CoreElement.fromVectorTileCache(this.coreVectorTileCache)
