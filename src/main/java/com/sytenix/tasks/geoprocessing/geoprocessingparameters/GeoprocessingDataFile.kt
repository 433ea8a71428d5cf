package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import java.util.concurrent.CancellationException

/**
 * The data file object for a geoprocessing parameter.
 */
public sealed class GeoprocessingDataFile(
    internal val coreGeoprocessingDataFile: CoreGeoprocessingDataFile
) : GeoprocessingParameter(coreGeoprocessingDataFile) {

    /** Fetches the data file to the given path and returns the resulting path. Cancellation is rethrown. */
    public suspend fun fetchFile(filePath: String): Result<String> = runCatching {
        // The double-bang turns a null wrapper into an exception, which runCatching returns as a
        // failed Result.
        val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoprocessingDataFile.fetchFileAsync(filePath))!!
        // await suspends until the core task finishes, and its element is read as a string. Any
        // CancellationException that runCatching caught is rethrown afterwards, so coroutine
        // cancellation still propagates instead of becoming a failed Result.
        wrapper.await { coreElement: CoreElement ->
            coreElement.valueAsString
        } as String
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /** The input file path. */
    public var inputFilePath: String?
        get() = coreGeoprocessingDataFile.inputFilePath
        set(value) {
            coreGeoprocessingDataFile.inputFilePath = value
        }

    /** The upload id. */
    public var uploadId: String
        get() = coreGeoprocessingDataFile.uploadId
        set(value) {
            coreGeoprocessingDataFile.uploadId = value
        }

    /** The url source. This is a table or feature layer source location. */
    public var url: String?
        get() = coreGeoprocessingDataFile.url
        set(value) {
            coreGeoprocessingDataFile.url = value
        }

    /**
     * Both factories return the internal subclass because the sealed class cannot be instantiated
     * directly.
     */
    public companion object {
        /** Creates a new GeoprocessingDataFile. */
        public fun create(): GeoprocessingDataFile {
            return  GeoprocessingDataFileImpl()
        }

        /** Creates a new GeoprocessingDataFile from a URL. */
        public fun createWithUrl(url: String): GeoprocessingDataFile {
            return GeoprocessingDataFileImpl(url)
        }
    }

    /**
     * Goes through GeoprocessingDataFileFactory, so raster core objects come back as
     * GeoprocessingRaster.
     */
    public object Factory: GeoprocessingDataFileFactory()
}
