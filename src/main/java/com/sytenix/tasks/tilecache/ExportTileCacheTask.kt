package com.sytenix.tasks.tilecache

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreExportTileCacheTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A task that enables you to estimate tile cache size and create jobs to export tile caches.
 */
public class ExportTileCacheTask internal constructor(
    internal val coreExportTileCacheTask: CoreExportTileCacheTask
) : ApiKeyResource by ApiKeyResourceImpl(coreExportTileCacheTask),
    Loadable by LoadableImplWithCore(coreExportTileCacheTask) {

    /**
     * Creates a task for a remote tile cache.
     *
     * @param url url to the remote tile cache or map server
     */
    public constructor(url: String) : this(CoreExportTileCacheTask(url))

    /**
     * Cache for mapServiceInfo. A null conversion is never stored, so each read converts again
     * until the core task returns a non-null value.
     */
    private var _mapServiceInfo: ArcGISMapServiceInfo? = null

    /**
     * Creates a default set of export tile cache parameters (see the [ExportTileCacheParameters]) using a geometry and a min/max scale.
     *
     * @param areaOfInterest geometry representing the area for which tiles will be requested
     * @param minScale minimum map scale at which tiles will be requested
     * @param maxScale maximum map scale at which tiles will be requested
     */
    public suspend fun createDefaultExportTileCacheParameters(
        areaOfInterest: Geometry,
        minScale: Double,
        maxScale: Double,
    ): Result<ExportTileCacheParameters> {
        // runCatching turns any throw into a failed Result. This includes a null conversion
        // hitting !! and a failed cast.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreExportTileCacheTask
                    .createDefaultExportTileCacheParametersAsync(
                        areaOfInterest.coreGeometry,
                        minScale,
                        maxScale
                    )
            )!!.await { coreElement ->
                ExportTileCacheParameters.Factory.convertToPublic(coreElement.valueAsExportTileCacheParameters)!!
            } as ExportTileCacheParameters
        }
        // Cancellation is propagated instead of being returned as a failure.
        val error = result.exceptionOrNull()
        // runCatching also catches CancellationException. Without this rethrow, a cancelled caller
        // would get an ordinary failure and keep running instead of stopping.
        if (error is CancellationException) {
            throw error
        }
        // A success holds non-null parameters. A null conversion has already become a failure.
        return result
    }

    /**
     * Creates an [EstimateTileCacheSizeJob] for estimating an exported tile cache's size.
     *
     * @param parameters parameters describing the scope of the tile cache for the estimation
     */
    public fun createEstimateTileCacheSizeJob(
        parameters: ExportTileCacheParameters
    ): EstimateTileCacheSizeJob {
        // Unlike the suspend method, a null conversion here throws NullPointerException to the
        // caller instead of becoming a failed Result.
        return EstimateTileCacheSizeJob.Factory.convertToPublic(
            coreExportTileCacheTask.estimateTileCacheSize(parameters.coreExportTileCacheParameters)
        )!!
    }

    /**
     * Creates an [ExportTileCacheJob] to export a tile cache.
     *
     * @param parameters parameters describing the scope of the tile cache to retrieve
     * @param downloadFilePath file path to the downloaded data
     */
    public fun createExportTileCacheJob(
        parameters: ExportTileCacheParameters,
        downloadFilePath: String
    ): ExportTileCacheJob {
        // Every call builds a new job from the core task. Nothing is cached, so two calls give two
        // separate jobs.
        return ExportTileCacheJob.Factory.convertToPublic(
            coreExportTileCacheTask.exportTileCache(
                parameters.coreExportTileCacheParameters,
                downloadFilePath
            )
        )!!
    }

    /**
     * The service information for the remote tile service.
     */
    public val mapServiceInfo: ArcGISMapServiceInfo?
        get() = _mapServiceInfo ?: ArcGISMapServiceInfo.Factory.convertToPublic(
            coreExportTileCacheTask.getMapServiceInfo()
        ).also { _mapServiceInfo = it }

    /**
     * URL to the remote tile cache or map server.
     */
    public val url: String
        get() = coreExportTileCacheTask.url

    internal object Factory : WrappingFactory<CoreExportTileCacheTask, ExportTileCacheTask>(::ExportTileCacheTask)
}
