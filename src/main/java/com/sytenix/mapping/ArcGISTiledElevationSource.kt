package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISTiledElevationSource
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.TileCache

/**
 * The ArcGISTiledElevationSource is an [ElevationSource] that is using tiles for its elevation
 * source.
 */
public class ArcGISTiledElevationSource : ElevationSource {

    /**
     * Creates an [ArcGISTiledElevationSource] from an [Item].
     */
    public constructor(item: Item) : this(CoreArcGISTiledElevationSource(item.coreItem), true) {
        // Keeps the caller's Item so the item getter returns it without wrapping the core item
        // again.
        _item = item
    }

    /**
     * Creates an [ArcGISTiledElevationSource] from a [TileCache].
     */
    public constructor(tileCache: TileCache) : this(CoreArcGISTiledElevationSource(tileCache.coreTileCache), true) {
        // Keeps the caller's TileCache so the tileCache getter returns this same object.
        _tileCache = tileCache
    }

    /**
     * Creates an [ArcGISTiledElevationSource] from a URI.
     */
    public constructor(uri: String) : this(CoreArcGISTiledElevationSource(uri), true)

    /**
     * The source [Item], or null.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(this.coreArcGISTiledElevationSource.item)
            .also { _item = it }
    /**
     * A null result is stored as null, so the getter asks the core object again on every read
     * until it returns an Item.
     */
    private var _item: Item? = null

    /**
     * The [TileCache] of the elevation source, or null.
     */
    public val tileCache: TileCache?
        get() = _tileCache ?: TileCache.Factory.convertToPublic(this.coreArcGISTiledElevationSource.tileCache)
            .also { _tileCache = it }
    /**
     * Like the item cache, a null TileCache is not remembered and is looked up again on each read.
     */
    private var _tileCache: TileCache? = null

    /**
     * The URI of the elevation source, or null.
     */
    public val uri: String?
        get() = this.coreArcGISTiledElevationSource.uri

    /** The wrapped [CoreArcGISTiledElevationSource]. */
    internal val coreArcGISTiledElevationSource: CoreArcGISTiledElevationSource

    /**
     * Constructor for [Factory] to cache.
     */
    internal constructor(coreArcGISTiledElevationSource: CoreArcGISTiledElevationSource, addToCache: Boolean) : super(
        coreArcGISTiledElevationSource
    ) {
        this.coreArcGISTiledElevationSource = coreArcGISTiledElevationSource
        if (addToCache)
            // Registering maps the core object back to this wrapper, so later conversions of the
            // same core object return it.
            Factory.cache(coreArcGISTiledElevationSource, this)
    }

    internal object Factory : WrapperCachingFactory<CoreArcGISTiledElevationSource, ArcGISTiledElevationSource>({ coreArcGISTiledElevationSource, addToCache ->
        ArcGISTiledElevationSource(coreArcGISTiledElevationSource, addToCache)
    })
}
