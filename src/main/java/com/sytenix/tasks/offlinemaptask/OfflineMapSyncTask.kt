package com.sytenix.tasks.offlinemaptask

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreOfflineMapSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Synchronizes an offline map with its online sources.
 *
 * A typical offline map synchronization workflow involves three steps.
 *
 * 1. Create default [OfflineMapSyncParameters] by calling [createDefaultOfflineMapSyncParameters].
 * 2. Create an [OfflineMapSyncJob] using the parameters created above by calling [createOfflineMapSyncJob].
 * 3. Start the [OfflineMapSyncJob].
 */
public class OfflineMapSyncTask internal constructor(
    /**
     * The internal CoreOfflineMapSyncTask instance.
     */
    internal val coreOfflineMapSyncTask: CoreOfflineMapSyncTask
) : Loadable {

    /**
     * Creates an [OfflineMapSyncTask] from an [ArcGISMap] to use for offline map synchronization.
     */
    public constructor(map: ArcGISMap) : this(CoreOfflineMapSyncTask(map.coreMap)) {
        // Seed the cache with the caller's map so that [map] returns this same instance rather
        // than a new wrapper around the core map.
        _map = map
    }

    /**
     * Implementation of [Loadable] property set.
     */
    private val loadableImpl = LoadableImplWithCore(coreOfflineMapSyncTask)

    /**
     * The [ArcGISMap] used to create the offline map synchronization task.
     */
    public val map: ArcGISMap
        get() = _map ?: ArcGISMap.Factory.convertToPublic(coreOfflineMapSyncTask.map)!!.also { _map = it }

    /**
     * Stays null for tasks that [Factory] builds from a core task until [map] is first read. After
     * that, the wrapper is reused.
     */
    private var _map: ArcGISMap? = null

    /**
     * The [PortalItem] objects of this offline map synchronization task.
     */
    internal val portalItems: StateFlow<List<PortalItem>>
        get() = _portalItems ?: ObservableListFlow<PortalItem>(coreOfflineMapSyncTask.portalItems).also { _portalItems = it }

    /**
     * Cached so that every read of [portalItems] returns the same flow over the core collection.
     */
    private var _portalItems: StateFlow<List<PortalItem>>? = null

    /**
     * The capabilities of this offline map synchronization task. It is used to indicate the workflows that can
     * be performed with this task.
     */
    public val updateCapabilities: OfflineMapUpdateCapabilities?
        get() = _updateCapabilities ?: OfflineMapUpdateCapabilities.Factory
            .convertToPublic(coreOfflineMapSyncTask.updateCapabilities).also { _updateCapabilities = it }

    /**
     * When the core reports no capabilities, this cache stays null, so each read of
     * [updateCapabilities] asks the core again.
     */
    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null

    /**
     * Checks for any updates for the offline map.
     */
    public suspend fun checkForUpdates(): Result<OfflineMapUpdatesInfo> {
        // [runCatching] also catches [CancellationException]. It is rethrown below so coroutine
        // cancellation still propagates, while every other failure, including a null conversion,
        // ends up in the returned [Result].
        return runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.checkForUpdatesAsync())!!
            taskWrapper.await { coreElement ->
                OfflineMapUpdatesInfo.Factory.convertToPublic(coreElement.getValueAsOfflineMapUpdatesInfo())!!
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // rethrow cancellation exceptions
                throw throwable
            }
        }
    }

    /**
     * Creates a [OfflineMapSyncParameters] object using default values.
     *
     * @return the default offline map synchronization parameters wrapped in a result
     */
    public suspend fun createDefaultOfflineMapSyncParameters(): Result<OfflineMapSyncParameters> {
        // Uses the same error handling as [checkForUpdates]: cancellation is rethrown, and other
        // failures are returned as a failed [Result].
        return runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync())!!
            taskWrapper.await { coreElement ->
                OfflineMapSyncParameters.Factory.convertToPublic(coreElement.getValueAsOfflineMapSyncParameters())!!
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // rethrow cancellation exceptions
                throw throwable
            }
        }
    }

    /**
     * Creates a [OfflineMapSyncJob] that synchronizes the offline map according to the given
     * [OfflineMapSyncParameters].
     *
     * @param parameters the parameters used to configure the offline map synchronization process
     * @return an [OfflineMapSyncJob] object that can be started to enact the changes specified in the parameters
     */
    public fun createOfflineMapSyncJob(parameters: OfflineMapSyncParameters): OfflineMapSyncJob {
        // Unlike the suspend calls, this one throws its errors instead of wrapping them in a
        // [Result]. The returned job has not been started yet.
        return OfflineMapSyncJob.Factory.convertToPublic(
            coreOfflineMapSyncTask.syncOfflineMap(parameters.coreOfflineMapSyncParameters)
        )!!
    }

    /**
     * Cancels the load operation if it is already in progress.
     */
    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Loads the [OfflineMapSyncTask].
     *
     * @return a [Result] either with a value containing a successful load operation or with an exception which
     * indicates why the load operation did not successfully complete.
     */
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Wraps existing core tasks. Those instances fill [map] lazily from the core map.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapSyncTask, OfflineMapSyncTask>(::OfflineMapSyncTask)
}
