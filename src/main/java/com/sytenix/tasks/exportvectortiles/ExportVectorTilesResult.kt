package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.vectortiles.VectorTileCache

/**
 * Contains properties exposed by the task upon successfully exporting a vector tile cache
 */
public class ExportVectorTilesResult internal constructor(
    internal val coreExportVectorTilesResult: CoreExportVectorTilesResult
) {
    private var _itemResourceCache: ItemResourceCache? = null

    /**
     * The [ItemResourceCache] representing the item metadata such as
     * the thumbnail and item information.
     */
    public val itemResourceCache: ItemResourceCache?
        get() {
            // A null cache is not stored, so each read queries the core result again until one
            // exists.
            return _itemResourceCache ?: run {
                ItemResourceCache.Factory.convertToPublic(coreExportVectorTilesResult.itemResourceCache).also {
                    _itemResourceCache = it
                }
            }
        }

    private var _vectorTileCache: VectorTileCache? = null

    /**
     * The [VectorTileCache] representing a local tile cache.
     */
    public val vectorTileCache: VectorTileCache
        get() {
            // Converted once, then the stored wrapper is returned on every later read.
            return _vectorTileCache ?: run {
                VectorTileCache.Factory.convertToPublic(coreExportVectorTilesResult.vectorTileCache)!!.also {
                    _vectorTileCache = it
                }
            }
        }

    internal object Factory :
        WrappingFactory<CoreExportVectorTilesResult, ExportVectorTilesResult>(::ExportVectorTilesResult)
}
