package com.sytenix.data

import androidx.activity.h_2
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.arcgisservices.FeatureServiceSessionType
import com.sytenix.arcgisservices.ServiceVersionInfo
import com.sytenix.arcgisservices.ServiceVersionParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreServiceGeodatabase
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a feature service. The feature tables from the service
 * are obtained from the ServiceGeodatabase through the [connectedTables] property
 * or the [getTable] method.
 *
 * You must call the [load] method to fetch the service's metadata.
 *
 * Call [fetchVersions] to retrieve the list of versions on the feature service,
 * [createVersion] to create a new one and [switchVersion] to switch to another version.
 *
 * A ServiceGeodatabase can be created from a [PortalItem]
 * that represents a feature service or with a String representation of the URL to the
 * feature service.
 *
 * @see ServiceFeatureTable
 */
public class ServiceGeodatabase internal constructor(
  internal val coreServiceGeodatabase: CoreServiceGeodatabase,
  addToCache: Boolean
) : Loadable {

    /**
     * Constructs a ServiceGeodatabase using a [PortalItem].
     *
     * @param portalItem the [PortalItem] object that represents a feature service.
     * @param versionName the name of the feature service version
     * @param sessionType type of session to use with the feature service
     */
    public constructor(
        portalItem: PortalItem,
        versionName: String = "",
        sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient,
    ) : this(
        if (versionName.isEmpty()) CoreServiceGeodatabase(
            portalItem.corePortalItem,
            sessionType.coreFeatureServiceSessionType
        ) else CoreServiceGeodatabase(
            portalItem.corePortalItem,
            versionName,
            sessionType.coreFeatureServiceSessionType
        ),
        true
    )

    /**
     * Constructs a ServiceGeodatabase using a String representation of the service URL.
     *
     * @param url the string URL to the feature service
     * @param versionName the name of the feature service version
     * @param sessionType type of session to use with the feature service
     */
    public constructor(
        url: String,
        versionName: String = "",
        sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient,
    ) : this(
        if (versionName.isEmpty()) CoreServiceGeodatabase(
            url,
            sessionType.coreFeatureServiceSessionType
        ) else CoreServiceGeodatabase(
            url,
            versionName,
            sessionType.coreFeatureServiceSessionType
        ),
        true
    )

    /**
     * Null until connectedTables is first read; after that, every read returns that same flow
     * instance.
     */
    private var _connectedTables: StateFlow<List<ServiceFeatureTable>>? = null

    /**
     * Filled on the first read that converts to non-null; while the conversion yields null, every
     * read queries the core object again.
     */
    private var _serviceInfo: ArcGISFeatureServiceInfo? = null

    /**
     * Same caching as serviceInfo: a null portal item is not remembered, so each read retries the
     * conversion.
     */
    private var _portalItem: PortalItem? = null

    /**
     * Load state lives in the core object; load, retryLoad, cancelLoad and loadStatus all forward
     * to this one instance.
     */
    private val loadable: Loadable = LoadableImplWithCore(coreServiceGeodatabase)

    init {
        if (addToCache) {
            // Only the public constructors pass true, registering this wrapper with Factory
            // against its core object.
            Factory.cache(coreServiceGeodatabase, this)
        }
    }

    /**
     * Applies edits made locally to the service.
     *
     * @return the edit results of the feature tables
     */
    public suspend fun applyEdits(): Result<List<FeatureTableEditResult>> = runCatching {
        // runCatching also catches CancellationException, so it is rethrown here to let coroutine
        // cancellation propagate instead of becoming a failed Result. A null task from the
        // conversion throws at !! and comes back as a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.applyEditsAsync())!!
            .await { coreElement -> h_2.n("coreElement", coreElement) as List<FeatureTableEditResult> }
    }.onFailure { if (it is CancellationException) throw it }

    override fun cancelLoad() {
        loadable.cancelLoad()
    }

    /**
     * Closes the ServiceGeodatabase
     */
    public suspend fun close(): Result<Unit> = runCatching {
        // Cancellation is rethrown as in applyEdits; other errors return as a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.closeAsync())!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a new service version.
     *
     * [newVersion] is a ServiceVersionParameters object describing the new version.
     */
    public suspend fun createVersion(
        newVersion: ServiceVersionParameters
    ): Result<ServiceVersionInfo> = runCatching {
        // A null converted version info throws at the inner !!, so createVersion returns a failed
        // Result rather than a null value.
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceGeodatabase.createVersionAsync(newVersion.coreServiceVersionParameters)
        )!!
            .await { coreElement ->
                ServiceVersionInfo.Factory.convertToPublic(coreElement.valueAsServiceVersionInfo)!!
            }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Retrieves a list of versions for the feature service.
     */
    public suspend fun fetchVersions(): Result<List<ServiceVersionInfo>> =
        runCatching {
            // Same cancellation and null-task handling as applyEdits.
            CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.fetchVersionsAsync())!!
                .await { coreElement -> h_2.n("coreElement", coreElement) as List<ServiceVersionInfo> }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The list of feature tables loaded from the feature service.
     *
     * @see [getTable] retrieves the table that represents a particular layer in the feature service.
     */
    public val connectedTables: StateFlow<List<ServiceFeatureTable>>
        get() = _connectedTables
            ?: ObservableListFlow<ServiceFeatureTable>(coreServiceGeodatabase.connectedTables).also {
                _connectedTables = it
            }

    /**
     * Gets the name of the default version for the feature service.
     *
     * @return the default version name
     */
    public val defaultVersionName: String
        get() = coreServiceGeodatabase.defaultVersionName

    /**
     * Status comes from the shared loadable, so it reflects calls made through any of the load
     * methods.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    /**
     * Gets the portal item used to create the ServiceGeodatabase, or null if there is none.
     *
     * @see ServiceGeodatabase
     */
    public val portalItem: PortalItem?
        get() = _portalItem
            ?: PortalItem.Factory.convertToPublic(coreServiceGeodatabase.portalItem).also { _portalItem = it }

    /**
     * Gets the details of the ArcGIS feature service.
     */
    public val serviceInfo: ArcGISFeatureServiceInfo?
        get() = _serviceInfo
            ?: ArcGISFeatureServiceInfo.Factory.convertToPublic(coreServiceGeodatabase.serviceInfo)
                .also { _serviceInfo = it }

    /**
     * The session type used for communication with the feature service.
     */
    public var sessionType: FeatureServiceSessionType
        get() = FeatureServiceSessionType.Factory.convertToPublic(coreServiceGeodatabase.sessionType)
        set(value) {
            // Written straight through to the core object; the getter converts on every read and
            // keeps no copy of its own.
            coreServiceGeodatabase.sessionType = value.coreFeatureServiceSessionType
        }

    /**
     * Indicates whether the feature service supports branch versioning.
     *
     * @see switchVersion
     */
    public val supportsBranchVersioning: Boolean
        get() = coreServiceGeodatabase.supportsBranchVersioning

    /**
     * Gets the feature table represented by the given layer ID.
     *
     * @param layerId the layer ID
     * @return the corresponding ServiceFeatureTable
     */
    public fun getTable(layerId: Long): ServiceFeatureTable? =
        ServiceFeatureTable.Factory.convertToPublic(coreServiceGeodatabase.getTable(layerId))

    /**
     * The URL to the feature service.
     */
    public val url: String?
        get() = coreServiceGeodatabase.getURL()

    /**
     * The name of the feature service version.
     */
    public val versionName: String
        get() = coreServiceGeodatabase.versionName

    /**
     * Returns true if there are local edits made in this ServiceGeodatabase.
     */
    public fun hasLocalEdits(): Boolean = coreServiceGeodatabase.hasLocalEdits()

    override suspend fun load(): Result<Unit> = loadable.load()

    override suspend fun retryLoad(): Result<Unit> = loadable.retryLoad()

    /**
     * Switches the ServiceGeodatabase to another version by name.
     *
     * You can get the list of version names available for the feature service by using [fetchVersions].
     *
     * @param versionName the name of the service version
     */
    public suspend fun switchVersion(versionName: String?): Result<Unit> =
        runCatching {
            // A null versionName is passed to the core call unchanged; any failure it causes comes
            // back as a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.switchVersionAsync(versionName))!!
                .await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Undoes any local edits.
     */
    public suspend fun undoLocalEdits(): Result<Unit> = runCatching {
        // Same cancellation and null-task handling as applyEdits.
        CoreTaskWrapper.Factory.convertToPublic(coreServiceGeodatabase.undoLocalEditsAsync())!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Builds and caches wrappers keyed by their core object through the internal two-argument
     * constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreServiceGeodatabase, ServiceGeodatabase>(::ServiceGeodatabase)
}
