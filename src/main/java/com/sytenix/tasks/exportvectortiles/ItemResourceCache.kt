package com.sytenix.tasks.exportvectortiles

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreItemResourceCache
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.LocalItem

/**
 * An item resource cache to be used with the export vector tiles task. The cache can be created from a
 * path to an item resource cache file.
 *
 * Use the item resource cache with an [ExportVectorTilesJob] to get additional fonts and sprite
 * resources for a basemap.
 *
 * The [ExportVectorTilesTask] can be used to generate an offline item resource cache for the resources
 * of a vector tile style.
 *
 * @see [ExportVectorTilesJob]
 * @see [ExportVectorTilesTask]
 */
public class ItemResourceCache internal constructor(internal val coreItemResourceCache: CoreItemResourceCache) :
    Loadable by LoadableImplWithCore(coreItemResourceCache) {

    /**
     * Creates an item resource cache from a path.
     *
     * @param path a path to the item resource cache
     */
    public constructor (path: String) : this(CoreItemResourceCache(path))

    /**
     * The path to the item resource cache file.
     */
    public val path: String get() = coreItemResourceCache.path

    /**
     * The local item of the item resource cache.
     */
    public val item: LocalItem?
        get() = _item ?: LocalItem.Factory.convertToPublic(coreItemResourceCache.item).also { _item = it }

    /**
     * Cached local item.
     */
    private var _item: LocalItem? = null

    /**
     * Wrapped instances start with _item null. The item getter caches only non-null results: when
     * conversion yields null, the assignment stores null again, and each read converts anew.
     */
    internal object Factory : WrappingFactory<CoreItemResourceCache, ItemResourceCache>(::ItemResourceCache)
}
