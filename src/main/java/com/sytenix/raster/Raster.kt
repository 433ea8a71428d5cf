package com.sytenix.raster

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreRaster

/**
 * This class contains information about rasters used in ArcGIS. Several raster types are
 * supported, such as [MosaicDatasetRaster], [ImageServiceRaster], and generic raster.
 */
public sealed class Raster(
    internal val coreRaster: CoreRaster
) : Loadable {

    /**
     * The LoadableImplWithCore for this Raster. We pass [coreRaster] to the Loadable's constructor.
     * This coreRaster will be used to get the CoreLoadStatus, and thereby resolve the matching
     * [LoadStatus] for this Loadable. This Loadable implementation of [Raster] delegates to
     * [loadableImpl].
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreRaster)

    /** Cached public wrapper of the core raster function. */
    private var _function: RasterFunction? = null

    /** A raster function reference. */
    public val function: RasterFunction?
        get() {
            // Built on first read and reused after that, so repeated reads return the same
            // RasterFunction wrapper. If the conversion gives null, the field stays null and the
            // conversion runs again on the next read.
            if (_function == null) {
                // Only the core function is read here. This class never sets the cache anywhere
                // else, so it has no path to reset or refresh it.
                _function = RasterFunction.Factory.convertToPublic(coreRaster.function)
            }
            return _function
        }

    /** The information about the type of the raster dataset. */
    internal val objectType: RasterType
        get() = RasterType.Factory.convertToPublic(
            coreRaster.objectType
        )

    /** The reference to this [Raster]'s path. */
    public val path: String
        get() = coreRaster.path

    /**
     * Implementation for Loadable interface. Represents the load status of the [Raster].
     */
    override val loadStatus
        get() = loadableImpl.loadStatus

    /**
     * Requests the [Loadable] to load asynchronously. A [Loadable] is not ready for use until it has
     * been successfully loaded. When the load call is complete, the [loadStatus] will either be
     * [LoadStatus.Loaded] or [LoadStatus.FailedToLoad]. If the status is [LoadStatus.FailedToLoad], you
     * may check the error from the [LoadStatus]. You can attempt to load again by using [retryLoad].
     */
    override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Cancels the outstanding load operation. Returns silently if there is nothing to cancel.
     */
    override fun cancelLoad(): Unit = loadableImpl.cancelLoad()

    /**
     * Retries a failed load operation. This method must only be called after a previous
     * attempt to load failed (i.e. [loadStatus] is in the [LoadStatus.FailedToLoad] state).
     */
    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Passes the response for requestId to the core raster. This wrapper hands data and
     * userDefinedError over unchanged and returns nothing to the caller.
     */
    internal fun handleResponse(requestId: Long, data: ByteArray, userDefinedError: Any?) {
        coreRaster.handleResponse(requestId, data, userDefinedError)
    }

    /**
     * Companion object containing factory functions for creating a Raster object from a
     * path to a raster file or a [RasterFunction] chain.
     */
    public companion object {
        /**
         * Creates a [Raster] from a path to a valid raster file such as
         * GeoTIFF, JPEG, JPEG2000, and PNG.
         */
        public fun createWithPath(path: String): Raster = RasterImpl(path)

        /**
         * Creates a [Raster] from a [rasterFunction] that can apply processing algorithm(s)
         * to the specified raster source.
         */
        public fun createWithRasterFunction(rasterFunction: RasterFunction): Raster =
            RasterImpl(rasterFunction)
    }

    /**
     *  The Factory object is used for converting the internal Core objects to public [Raster]
     *  objects in the function [convertToPublic].
     */
    internal object Factory : RasterFactory()
}
