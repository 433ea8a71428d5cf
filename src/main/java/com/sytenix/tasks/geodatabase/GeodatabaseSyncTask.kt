package com.sytenix.tasks.geodatabase

import androidx.activity.h_2
import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Guid
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.data.Geodatabase
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreGeodatabaseSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A task for generating local geodatabases from a feature service and synchronizing them
 * with it. [createGenerateGeodatabaseJob] and [createSyncGeodatabaseJob] return a
 * [GenerateGeodatabaseJob] or a [SyncGeodatabaseJob] respectively, which, when started,
 * create or synchronize the actual geodatabase.
 *
 * Every suspending function wraps its outcome in a [Result]; a [CancellationException]
 * is rethrown instead of being returned as a failure.
 */
public class GeodatabaseSyncTask(internal val coreGeodatabaseSyncTask: CoreGeodatabaseSyncTask) :
    ApiKeyResource by ApiKeyResourceImpl(coreGeodatabaseSyncTask),
    Loadable by LoadableImplWithCore(coreGeodatabaseSyncTask) {

    /**
     * Builds the public GeodatabaseSyncTask from a core handle through the primary constructor.
     * The delegated ApiKeyResource and Loadable therefore share the same core object.
     */
    public object Factory : WrappingFactory<CoreGeodatabaseSyncTask, GeodatabaseSyncTask>(
        ::GeodatabaseSyncTask
    )

    /**
     * These functions use static calls on CoreGeodatabaseSyncTask and read only the given
     * geodatabase, so no task instance or service URL is involved.
     */
    public companion object {

        /**
         * Exports the delta of the given [geodatabase] to a file at [outputPath].
         *
         * The resulting file can later be applied with [importDelta].
         */
        public suspend fun exportDelta(
            geodatabase: Geodatabase,
            outputPath: String
        ): Result<Boolean> = runCatching {
            // The !! throws inside runCatching, so a null wrapper becomes a failed Result instead
            // of escaping the call. The onFailure step rethrows only cancellation, which keeps
            // coroutine cancellation propagating instead of being swallowed as an ordinary
            // failure.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabaseSyncTask.exportDeltaAsync(
                    geodatabase.coreGeodatabase,
                    outputPath
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure { if (it is CancellationException) throw it }

        /**
         * Imports the delta file at [inputPath] into the given [geodatabase].
         *
         * @return the result for each layer affected by the import
         */
        public suspend fun importDelta(
            geodatabase: Geodatabase,
            inputPath: String
        ): Result<List<SyncLayerResult>> = runCatching {
            // Same wrapping as exportDelta. Here each core element is passed to the converter to
            // build the list of per-layer results.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabaseSyncTask.importDeltaAsync(
                    geodatabase.coreGeodatabase,
                    inputPath
                )
            )!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<SyncLayerResult> }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Cache for featureServiceInfo. Null means either not yet read or the core task gave nothing,
     * so a null result is fetched again on the next access rather than cached.
     */
    private var _featureServiceInfo: ArcGISFeatureServiceInfo? = null

    /**
     * Creates a [GeodatabaseSyncTask] for the feature service at the specified [url].
     */
    public constructor(url: String) : this(CoreGeodatabaseSyncTask(url))

    /**
     * Creates a job to generate a [Geodatabase] at [pathToGeodatabaseFile] from the feature
     * service, using the specified [parameters].
     *
     * @param parameters parameters that specify the data to generate the geodatabase
     * @param pathToGeodatabaseFile the path to the output geodatabase file
     * @see Geodatabase
     */
    public fun createGenerateGeodatabaseJob(
        parameters: GenerateGeodatabaseParameters,
        pathToGeodatabaseFile: String
    ): GenerateGeodatabaseJob =
        GenerateGeodatabaseJob.Factory.convertToPublic(
            coreGeodatabaseSyncTask.generateGeodatabase(
                parameters.coreGenerateGeodatabaseParameters,
                pathToGeodatabaseFile
            )
        )!!

    /**
     * Creates a job to synchronize the specified [geodatabase] with the feature service,
     * using the provided [syncDirection].
     *
     * @param syncDirection the direction in which to synchronize
     * @param rollbackOnFailure when set to `true`, the sync operation is rolled back if
     * errors are encountered
     * @param geodatabase the geodatabase to synchronize
     * @return a new instance of [SyncGeodatabaseJob]
     */
    public fun createSyncGeodatabaseJob(
        syncDirection: SyncDirection,
        rollbackOnFailure: Boolean,
        geodatabase: Geodatabase,
    ): SyncGeodatabaseJob =
        SyncGeodatabaseJob.Factory.convertToPublic(
            coreGeodatabaseSyncTask.syncGeodatabaseWithSyncDirection(
                syncDirection.coreSyncDirection,
                rollbackOnFailure,
                geodatabase.coreGeodatabase
            )
        )!!

    /**
     * Creates a job to synchronize the specified [geodatabase] with the feature service
     * using the provided [parameters].
     *
     * @param parameters the [SyncGeodatabaseParameters] used to synchronize
     * @param geodatabase the geodatabase to synchronize
     * @return a new instance of [SyncGeodatabaseJob]
     */
    public fun createSyncGeodatabaseJob(
        parameters: SyncGeodatabaseParameters,
        geodatabase: Geodatabase
    ): SyncGeodatabaseJob =
        SyncGeodatabaseJob.Factory.convertToPublic(
            coreGeodatabaseSyncTask.syncGeodatabase(
                parameters.coreSyncGeodatabaseParameters,
                geodatabase.coreGeodatabase
            )
        )!!

    /**
     * Retrieves a default set of parameters to generate a geodatabase. Users can modify the
     * returned parameters before creating a [GenerateGeodatabaseJob]
     * through [createGenerateGeodatabaseJob].
     *
     * @param extent the geographic area of the data to take offline
     */
    public suspend fun createDefaultGenerateGeodatabaseParameters(extent: Geometry): Result<GenerateGeodatabaseParameters> =
        runCatching {
            // The extent is handed to the core task unchanged. Any failure in the task or in
            // converting its result, including a null parameters object, is returned as a failed
            // Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultGenerateGeodatabaseParametersAsync(extent.coreGeometry)
            )!!.await { coreElement ->
                GenerateGeodatabaseParameters.Factory.convertToPublic(
                    coreElement.valueAsGenerateGeodatabaseParameters
                )!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Retrieves the default parameters needed when creating a [SyncGeodatabaseJob].
     * Users can modify the returned parameters before creating a `SyncGeodatabaseJob`
     * with [createSyncGeodatabaseJob].
     *
     * When [syncDirection] is `null`, the default sync behavior is requested; otherwise the
     * specified [syncDirection] is requested for the [geodatabase].
     *
     * @param geodatabase the geodatabase to be synchronized
     * @param syncDirection direction in which to synchronize, or `null` for the default
     */
    public suspend fun createDefaultSyncGeodatabaseParameters(
        geodatabase: Geodatabase,
        syncDirection: SyncDirection? = null
    ): Result<SyncGeodatabaseParameters> = runCatching {
        // A null syncDirection selects the core overload without a direction. It is not mapped to
        // any SyncDirection value, so the default stays whatever the core task chooses for this
        // geodatabase.
        val taskWrapper = if (syncDirection == null) {
            // The !! here and in the other branch throws inside runCatching, so a null wrapper is
            // reported as a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersAsync(
                    geodatabase.coreGeodatabase
                )
            )!!
        } else {
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(
                    geodatabase.coreGeodatabase,
                    syncDirection.coreSyncDirection
                )
            )!!
        }
        // Both branches produce the same wrapper type, so one await converts the core element for
        // either request. The !! turns a missing parameters object into a failed Result, because
        // it throws inside runCatching.
        taskWrapper.await { coreElement ->
            SyncGeodatabaseParameters.Factory.convertToPublic(
                coreElement.valueAsSyncGeodatabaseParameters
            )!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Registers the provided [Geodatabase] for sync, allowing edits in the [Geodatabase]
     * to be synchronized with the service.
     *
     * @param geodatabase the geodatabase to register
     */
    public suspend fun registerSyncEnabledGeodatabase(geodatabase: Geodatabase): Result<Unit> =
        runCatching {
            // await() is called without a converter because registration yields no value, so
            // success is reported as Result of Unit.
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.registerSyncEnabledGeodatabaseAsync(geodatabase.coreGeodatabase)
            )!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unregisters the specified [geodatabase] for sync with the service of this
     * [GeodatabaseSyncTask].
     *
     * @param geodatabase the geodatabase to unregister
     */
    public suspend fun unregisterGeodatabase(geodatabase: Geodatabase): Result<Unit> = runCatching {
        // Same pattern as registration. Unregistration yields no value, so only failure or
        // cancellation is observable.
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.unregisterGeodatabaseAsync(geodatabase.coreGeodatabase)
        )!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unregisters the geodatabase identified by the specified [syncId] for sync with the
     * service of this [GeodatabaseSyncTask].
     *
     * @param syncId the sync ID that identifies the geodatabase
     */
    public suspend fun unregisterGeodatabase(syncId: Guid): Result<Unit> =
        runCatching {
            // This overload needs only the sync id, not an opened Geodatabase, so a registration
            // can be removed using just its id.
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.unregisterGeodatabaseWithSyncIdAsync(syncId.coreGuid)
            )!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The [ArcGISFeatureServiceInfo] of the feature service, or `null` if it is not available.
     * It is read from the core task on first access and cached.
     */
    public val featureServiceInfo: ArcGISFeatureServiceInfo?
        get() = _featureServiceInfo
            ?: ArcGISFeatureServiceInfo.Factory.convertToPublic(coreGeodatabaseSyncTask.featureServiceInfo)
                .also { _featureServiceInfo = it }

    /**
     * The URL of the feature service used for sync and generate operations.
     */
    public val url: String
        get() = coreGeodatabaseSyncTask.url
}
