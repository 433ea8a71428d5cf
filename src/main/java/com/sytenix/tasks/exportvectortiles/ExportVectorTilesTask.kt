package com.sytenix.tasks.exportvectortiles

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreExportVectorTilesTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.layers.vectortiles.VectorTileSourceInfo
import java.util.concurrent.CancellationException

/**
 * A task to export a vector tile package from a vector basemap.
 *
 * Using this task, you can:
 *
 * 1. Create jobs to export a vector tile package from a portal item or URL of a vector basemap.
 * 2. Create jobs to export an item resource cache file from the basemap, ready for use with the
 *    [ItemResourceCache] class.
 *
 * ## Use the ExportVectorTilesTask and ExportVectorTilesParameters to create an ExportVectorTilesJob.
 *
 * 1. Create the task from a basemap portal item ([PortalItem]) or URL of the basemap ([url]).
 * 2. Define a set of [ExportVectorTilesParameters] for the basemap or use the default set based on an area of interest, [createDefaultExportVectorTilesParameters].
 * 3. Use [createExportVectorTilesJob] to create an [ExportVectorTilesJob].
 *
 * ## Use the ExportVectorTilesTask to export an item resource cache for the resources of a basemap
 *
 * 1. Create the task from a basemap portal item ([PortalItem]) or URL of the basemap ([url]).
 * 2. Use [createExportStyleResourceCacheJob] to create an [ExportVectorTilesJob] to export an item
 *    resource cache file.
 *
 * @see [ExportVectorTilesParameters]
 * @see [ExportVectorTilesJob]
 */
public class ExportVectorTilesTask internal constructor(
    internal val coreExportVectorTilesTask: CoreExportVectorTilesTask
) : ApiKeyResource by ApiKeyResourceImpl(coreExportVectorTilesTask), Loadable by LoadableImplWithCore(coreExportVectorTilesTask) {

    /**
     * Creates an export vector tiles task from a portal item containing a vector tile layer.
     *
     * @param portalItem a portal item
     */
    public constructor (portalItem: PortalItem) : this(CoreExportVectorTilesTask(portalItem.corePortalItem)) {
        // Secondary constructor bodies run after property initializers, so this assignment is not
        // overwritten by the null initializer of _portalItem declared below. Keeping the caller's
        // instance means portalItem returns that same object rather than a fresh wrapper.
        _portalItem = portalItem
    }

    /**
     * Creates an export vector tiles task from a URL to a vector tile layer.
     *
     * @param url a URL to a vector tile layer
     */
    public constructor (url: String) : this(CoreExportVectorTilesTask(url))

    /**
     * The basemap [VectorTileSourceInfo]. Can be used to get the name, version, and other
     * information of the vector tile service.
     */
    public val vectorTileSourceInfo: VectorTileSourceInfo?
        get() = _vectorTileSourceInfo ?: VectorTileSourceInfo.Factory.convertToPublic(coreExportVectorTilesTask.vectorTileSourceInfo).also { _vectorTileSourceInfo = it }

    /**
     * The underlying portal item.
     */
    public val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreExportVectorTilesTask.portalItem).also { _portalItem = it }

    /**
     * The URL of the basemap to be exported.
     */
    public val url: String
        get() = coreExportVectorTilesTask.url

    /**
     * Indicates whether or not the basemap style has item resources to be exported.
     */
    public val hasStyleResources: Boolean
        get() = coreExportVectorTilesTask.hasStyleResources

    /**
     * Creates an export vector tiles job to export a vector tile package from the underlying basemap.
     *
     * To get the default set of parameters for an area of interest, use the
     * [ExportVectorTilesTask.createDefaultExportVectorTilesParameters] method.
     *
     * @param parameters the export parameters that define the basemap to be exported
     * @param downloadFilePath the path to the file to be created of the output
     * @return an [ExportVectorTilesJob]
     */
    public fun createExportVectorTilesJob(
        parameters: ExportVectorTilesParameters,
        downloadFilePath: String
    ): ExportVectorTilesJob {
        // convertToPublic returns a nullable value; the !! turns a null result into a
        // NullPointerException instead of letting null escape through the non-null return type.
        return ExportVectorTilesJob.Factory.convertToPublic(
            coreExportVectorTilesTask.exportVectorTiles(
                parameters.coreExportVectorTilesParameters, downloadFilePath
            )
        )!!
    }

    /**
     * Creates an export vector tiles job to export a vector tile package from the underlying basemap,
     * using an existing item resource cache file for additional fonts and sprite resources.
     *
     * To get the default set of parameters for an area of interest, use the
     * [ExportVectorTilesTask.createDefaultExportVectorTilesParameters] method.
     *
     * @param parameters the [ExportVectorTilesParameters] that define the basemap to be exported
     * @param vectorTileCachePath the path to the vector tile package to be created of the output
     * @param itemResourceCachePath the path to the item resource cache that will be used to create the vector tile package
     * @return an [ExportVectorTilesJob]
     */
    public fun createExportVectorTilesJob(
        parameters: ExportVectorTilesParameters,
        vectorTileCachePath: String,
        itemResourceCachePath: String
    ): ExportVectorTilesJob {
        // The argument order must match the core call: parameters, then the output package path,
        // then the existing item resource cache to read from. Swapping the two strings would still
        // compile. A null conversion result throws here, as in the overload above.
        return ExportVectorTilesJob.Factory.convertToPublic(
            coreExportVectorTilesTask.exportVectorTilesWithItemResourceCache(
                parameters.coreExportVectorTilesParameters,
                vectorTileCachePath,
                itemResourceCachePath
            )
        )!!
    }

    /**
     * Creates default parameters for exporting a vector tile package from the area of interest.
     *
     * A [CancellationException] is rethrown instead of being returned as a failure.
     *
     * @param areaOfInterest the area of interest to be exported
     * @param maxScale the maximum scale that will be exported
     * @return a [Result] of type [ExportVectorTilesParameters]
     */
    @Suppress("KDocUnresolvedReference")
    public suspend fun createDefaultExportVectorTilesParameters(
        areaOfInterest: Geometry,
        maxScale: Double
    ): Result<ExportVectorTilesParameters> = runCatching {
        // runCatching turns any throwable, including a NullPointerException from either !! here,
        // into a failed Result. It also traps CancellationException, which kotlinx.coroutines
        // aliases to this java type. The onFailure rethrow lets coroutine cancellation propagate
        // instead of being reported as an ordinary failure.
        CoreTaskWrapper.Factory.convertToPublic(
            coreExportVectorTilesTask.createDefaultExportVectorTilesParametersAsync(
                areaOfInterest.coreGeometry,
                maxScale
            )
        )!!.await { coreElement ->
            ExportVectorTilesParameters.Factory.convertToPublic(coreElement.valueAsExportVectorTilesParameters)!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates an export vector tiles job to export an item resource cache from this task's
     * underlying basemap style.
     *
     * @param itemResourceCachePath output path where the item resource cache will be written
     *
     * @return An [ExportVectorTilesJob]
     * @see [ItemResourceCache]
     */
    public fun createExportStyleResourceCacheJob(itemResourceCachePath: String): ExportVectorTilesJob {
        return ExportVectorTilesJob.Factory.convertToPublic(
            coreExportVectorTilesTask
                .exportStyleResourceCache(itemResourceCachePath)
        )!!
    }

    /**
     * Cached Vector Tile Source info.
     */
    private var _vectorTileSourceInfo: VectorTileSourceInfo? = null

    /**
     * Cached portal item.
     */
    private var _portalItem: PortalItem? = null

    /**
     * Tasks wrapped here start with both caches null, so portalItem and vectorTileSourceInfo are
     * converted from the core object on first access. A null conversion is stored as null, so it
     * is repeated on every later read.
     */
    internal object Factory : WrappingFactory<CoreExportVectorTilesTask, ExportVectorTilesTask>(::ExportVectorTilesTask)
}
