package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreCacheStorageFormat

/**
 * The storage format used by the map cache.
 */
public sealed class CacheStorageFormat(
    internal val coreCacheStorageFormat: CoreCacheStorageFormat
) {

    /**
     * The cache for the layer is stored in the compact format.
     */
    public object Compact :
        CacheStorageFormat(CoreCacheStorageFormat.COMPACT)

    /**
     * The cache for the layer is stored in the compact format version 2.
     */
    public object CompactV2 :
        CacheStorageFormat(CoreCacheStorageFormat.COMPACTV2)

    /**
     * The cache for the layer is stored in the exploded format.
     */
    public object Exploded :
        CacheStorageFormat(CoreCacheStorageFormat.EXPLODED)

    /**
     * The cache for the layer is stored using a format that is not available.
     */
    public object Unknown :
        CacheStorageFormat(CoreCacheStorageFormat.UNKNOWN)

    /**
     * Each core value maps to its singleton object. Because the when has no else branch, a new
     * core enum value fails to compile here until it is mapped.
     */
    internal object Factory {
        fun convertToPublic(coreCacheStorageFormat: CoreCacheStorageFormat): CacheStorageFormat =
            when (coreCacheStorageFormat) {
                CoreCacheStorageFormat.COMPACT -> Compact
                CoreCacheStorageFormat.COMPACTV2 -> CompactV2
                CoreCacheStorageFormat.EXPLODED -> Exploded
                CoreCacheStorageFormat.UNKNOWN -> Unknown
            }
    }
}
