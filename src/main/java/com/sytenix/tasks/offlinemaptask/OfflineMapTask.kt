package com.sytenix.tasks.offlinemaptask

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreEnsureOnlineMapHasRequestHandlerCallbackListener
import com.sytenix.internal.jni.CoreOfflineMapTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An offline map task takes a web map offline, either by generating an offline map for an area of
 * interest with a [GenerateOfflineMapJob] or by downloading a preplanned map area with a
 * [DownloadPreplannedOfflineMapJob].
 */
public class OfflineMapTask internal constructor(internal val coreOfflineMapTask: CoreOfflineMapTask): Loadable by LoadableImplWithCore(coreOfflineMapTask) {

    /**
     * The flow has no replay, so a callback that fires while nothing is collecting is lost rather
     * than queued. The unbounded extra buffer with DROP_OLDEST means a slow collector never makes
     * an emit fail.
     */
    private val _ensureOnlineMapHasRequestHandler: MutableSharedFlow<Unit> = MutableSharedFlow(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Callers get a read-only view, so only the core callback can emit on this flow.
     */
    internal val ensureOnlineMapHasRequestHandler = _ensureOnlineMapHasRequestHandler.asSharedFlow()

    private val ensureOnlineMapHasRequestHandlerCallbackListener =
        CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
            // The native callback cannot suspend, so this uses tryEmit. With the buffer configured
            // above, the emit always succeeds.
            _ensureOnlineMapHasRequestHandler.tryEmit(Unit)
        }

    /**
     * Initializes an offline map task with an existing [onlineMap].
     */
    public constructor(onlineMap: ArcGISMap): this(CoreOfflineMapTask(onlineMap.coreMap)) {
        // This body runs after the primary constructor, so the `_onlineMap = null` initializer has
        // already run and does not overwrite this value. Caching the caller's map lets
        // getOnlineMap return that same instance instead of a new wrapper.
        _onlineMap = onlineMap
    }

    /**
     * Initializes an offline map task with an existing [portalItem].
     */
    public constructor(portalItem: PortalItem): this(CoreOfflineMapTask(portalItem.corePortalItem)) {
        // This caches the caller's item the same way, so getPortalItem returns the instance that
        // was passed in.
        _portalItem = portalItem
    }

    /**
     * This block must stay below the listener property. Initializers and init blocks run in
     * declaration order, so moving it above would register a listener that is still null.
     */
    init {
        // each callback from the core task is emitted on ensureOnlineMapHasRequestHandler
        coreOfflineMapTask.setEnsureOnlineMapHasRequestHandlerCallback(ensureOnlineMapHasRequestHandlerCallbackListener)
    }

    /**
     * Creates parameters that are needed to take a preplanned map area offline.
     *
     * @param preplannedMapArea the preplanned map area to take offline
     * @return A [Result] of default download preplanned offline map parameters.
     */
    public suspend fun createDefaultDownloadPreplannedOfflineMapParameters(preplannedMapArea: PreplannedMapArea): Result<DownloadPreplannedOfflineMapParameters> {
        // runCatching also catches CancellationException. Rethrowing it in onFailure keeps
        // coroutine cancellation working instead of reporting it as an ordinary failure.
        return runCatching {
            // A null from either conversion throws NullPointerException through `!!`. runCatching
            // then returns it as a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(preplannedMapArea.corePreplannedMapArea)
            )!!.await { coreElement ->
                DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(coreElement.valueAsDownloadPreplannedOfflineMapParameters)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Creates default parameters for taking a web map offline based on a specific area of interest.
     *
     * @param areaOfInterest The area of interest for the generated map.
     * @param minScale The minimum scale to generate the offline map.
     * @param maxScale The maximum scale to generate the offline map.
     *
     * @return A [Result] of default offline map parameters for a specific area of interest.
     */
    public suspend fun createDefaultGenerateOfflineMapParameters(areaOfInterest: Geometry, minScale: Double = 0.0, maxScale: Double = 0.0): Result<GenerateOfflineMapParameters> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
                    areaOfInterest.coreGeometry,
                    minScale,
                    maxScale
                )
            )!!.await { coreElement ->
                GenerateOfflineMapParameters.Factory.convertToPublic(coreElement.valueAsGenerateOfflineMapParameters)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Creates a [DownloadPreplannedOfflineMapJob] that takes a preplanned map area offline using the
     * specified [parameters] into [downloadDirectoryPath].
     *
     * @param parameters Parameters that are used to take a preplanned map area offline.
     * @param downloadDirectoryPath The directory to take the offline map to.
     * @return The [DownloadPreplannedOfflineMapJob].
     */
    public fun createDownloadPreplannedOfflineMapJob(parameters: DownloadPreplannedOfflineMapParameters, downloadDirectoryPath: String): DownloadPreplannedOfflineMapJob {
        // This method is not wrapped in runCatching, so a null conversion throws straight to the
        // caller.
        return DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
            coreOfflineMapTask.downloadPreplannedOfflineMapWithParameters(
                parameters.coreDownloadPreplannedOfflineMapParameters,
                downloadDirectoryPath
            )
        )!!
    }

    /**
     * Creates a [GenerateOfflineMapJob] that takes a web map offline using the specified
     * [parameters] and, if given, [overrides], into [downloadDirectoryPath].
     *
     * @param parameters The default parameters.
     * @param downloadDirectoryPath The file path to a directory in which the offline map will be
     * created.
     * @param overrides Parameters to override the default parameters.
     * @return [GenerateOfflineMapJob] The GenerateOfflineMapJob.
     */
    public fun createGenerateOfflineMapJob(parameters: GenerateOfflineMapParameters, downloadDirectoryPath: String, overrides: GenerateOfflineMapParameterOverrides? = null): GenerateOfflineMapJob {
        // Without overrides, the core call that takes only parameters and a directory is used.
        if (overrides == null)
            return GenerateOfflineMapJob.Factory.convertToPublic(
                coreOfflineMapTask.generateOfflineMap(
                    parameters.coreGenerateOfflineMapParameters,
                    downloadDirectoryPath
                )
            )!!

        return GenerateOfflineMapJob.Factory.convertToPublic(
            coreOfflineMapTask.generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
                parameters.coreGenerateOfflineMapParameters,
                downloadDirectoryPath,
                overrides.coreGenerateOfflineMapParameterOverrides,
            )
        )!!
    }

    /**
     * Creates a new [GenerateOfflineMapParameterOverrides] object based on the specified [parameters].
     *
     * @param parameters Default parameters.
     * @return A [Result] of generate offline map parameter overrides.
     */
    public suspend fun createGenerateOfflineMapParameterOverrides(parameters: GenerateOfflineMapParameters): Result<GenerateOfflineMapParameterOverrides> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createGenerateOfflineMapParameterOverridesAsync(
                    parameters.coreGenerateOfflineMapParameters
                )
            )!!.await { coreElement ->
                GenerateOfflineMapParameterOverrides.Factory.convertToPublic(coreElement.valueAsGenerateOfflineMapParameterOverrides)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Gets the offline map capabilities for a given set of [parameters].
     *
     * @param parameters The generate Offline map parameters.
     * @return A [Result] of offline map capabilities.
     */
    public suspend fun getOfflineMapCapabilities(parameters: GenerateOfflineMapParameters): Result<OfflineMapCapabilities> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.getOfflineMapCapabilitiesAsync(
                    parameters.coreGenerateOfflineMapParameters
                )
            )!!.await { coreElement ->
                OfflineMapCapabilities.Factory.convertToPublic(coreElement.valueAsOfflineMapCapabilities)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    private var _onlineMap: ArcGISMap? = null
    /**
     * Gets the web map associated with the offline map task.
     */
    public fun getOnlineMap(): ArcGISMap? {
        // The wrapper is created on first use and then reused. If the core has no map, nothing is
        // cached, and each later call asks the core again.
        return _onlineMap
            ?: ArcGISMap.Factory.convertToPublic(coreOfflineMapTask.getOnlineMap()).also { _onlineMap = it }
    }

    private var _portalItem: PortalItem? = null
    /**
     * Gets the portal item from the offline map task, or `null` if there is none.
     */
    public fun getPortalItem(): PortalItem? {
        // This is cached lazily in the same way. A null item is fetched again on every call.
        return _portalItem
            ?: PortalItem.Factory.convertToPublic(coreOfflineMapTask.getPortalItem()).also { _portalItem = it }
    }

    /**
     * Gets the list of [PreplannedMapArea]s available as part of the web map associated with the offline
     * map task.
     *
     * @return A [Result] of the list of preplanned map areas of the web map associated with the offline map task
     */
    public suspend fun getPreplannedMapAreas(): Result<List<PreplannedMapArea>> {
        return runCatching {
            // An empty core array gives an empty list. If any single element fails to convert, the
            // whole Result fails rather than skipping that element.
            CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapTask.getPreplannedMapAreasAsync())!!.await { coreElement ->
                coreElement.valueAsArray.map { PreplannedMapArea.Factory.convertToPublic(it.valueAsPreplannedMapArea)!! }
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Wraps [CoreOfflineMapTask] instances as [OfflineMapTask] instances.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapTask, OfflineMapTask>(::OfflineMapTask)
}
