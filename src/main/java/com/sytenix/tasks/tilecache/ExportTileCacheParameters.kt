package com.sytenix.tasks.tilecache

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreExportTileCacheParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The parameters for an export tile cache job.
 */
public class ExportTileCacheParameters internal constructor(
    internal val coreExportTileCacheParameters: CoreExportTileCacheParameters,
    addToCache: Boolean
) {

    /**
     * Creates an export tile cache parameters.
     */
    public constructor() : this(CoreExportTileCacheParameters(), true)

    /**
     * Returns a copy of this [ExportTileCacheParameters].
     */
    public fun clone(): ExportTileCacheParameters =
        Factory.convertToPublic(coreExportTileCacheParameters.clone())!!

    /**
     * This runs only when addToCache is true. It caches this wrapper against its core parameters.
     */
    init {
        if (addToCache) {
            Factory.cache(coreExportTileCacheParameters, this)
        }
    }

    /**
     * The area of interest for the export.
     */
    public var areaOfInterest: Geometry?
        get() {
            // The core geometry is wrapped on first read and kept, so later reads return the same
            // instance. A null from the core is not remembered and is fetched again on the next
            // read.
            if (_areaOfInterest == null) {
                _areaOfInterest =
                    Geometry.Factory.convertToPublic(coreExportTileCacheParameters.areaOfInterest)
            }

            return _areaOfInterest
        }
        set(value) {
            // The cached wrapper and the core value are kept in step. A null value clears both.
            _areaOfInterest = value
            coreExportTileCacheParameters.areaOfInterest = value?.coreGeometry
        }

    private var _areaOfInterest: Geometry? = null

    /**
     * The compression quality of the exported tile cache.
     */
    public var compressionQuality: Float
        get() = coreExportTileCacheParameters.compressionQuality
        set(value) {
            coreExportTileCacheParameters.compressionQuality = value
        }

    /**
     * The level IDs of the levels to export.
     */
    public val levelIds: List<Int>
        get() {
            // The core list is converted once, on first read. Every later read returns that same
            // list instance.
            if (!::_levelIds.isInitialized) {
                _levelIds = coreExportTileCacheParameters.levelIds.convertToPublic()
            }

            return _levelIds
        }

    private lateinit var _levelIds: MutableListImpl<Int>

    /** Factory that creates and caches [ExportTileCacheParameters] wrappers. */
    internal object Factory :
        WrapperCachingFactory<CoreExportTileCacheParameters, ExportTileCacheParameters>(::ExportTileCacheParameters)
}
