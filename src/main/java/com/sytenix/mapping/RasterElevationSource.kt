/*
 * Wraps a native raster elevation source built from file paths, exposing its paths and full extent
 * as public values converted from native ones on first read and then kept. The public constructor
 * creates the native object and registers this wrapper with the Factory cache keyed by it.
 */
package com.sytenix.mapping

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRasterElevationSource
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An elevation source built from raster files at the given file paths.
 */
public class RasterElevationSource internal constructor(
    internal val coreRasterElevationSource: CoreRasterElevationSource,
    addToCache: Boolean
) : ElevationSource(coreRasterElevationSource) {

    init {
        if (addToCache) {
            // The public constructor always passes true, so every wrapper it creates is registered
            // against its new native object.
            Factory.cache(coreRasterElevationSource, this)
        }
    }

    public constructor(
        filePaths: Iterable<String> = mutableListOf()
    ) : this(CoreRasterElevationSource(filePaths.createCoreVector(CoreElementType.STRING)), true)

    // backing property for [fullExtent]
    private var _fullExtent: Envelope? = null

    // backing property for [filePaths]
    private lateinit var _filePaths: MutableListImpl<String>

    public val filePaths: List<String>
        get() {
            if (!::_filePaths.isInitialized) {
                // Converted only on first read; later reads return this same list instance.
                _filePaths = coreRasterElevationSource.filePaths.convertToPublic()
            }
            return _filePaths
        }

    public val fullExtent: Envelope?
        get() {
            var envelope = _fullExtent
            // A null conversion is never stored, so each read retries the native extent until it
            // yields an envelope.
            if (envelope == null) {
                envelope = Envelope.Factory.convertToPublic(coreRasterElevationSource.fullExtent)
                _fullExtent = envelope
            }
            return envelope
        }

    /**
     * A factory to wrap and internal [CoreRasterElevationSource] into [RasterElevationSource].
     */
    internal object Factory : WrapperCachingFactory<CoreRasterElevationSource, RasterElevationSource>(
        ::RasterElevationSource
    )

}
