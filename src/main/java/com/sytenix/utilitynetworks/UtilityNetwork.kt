package com.sytenix.utilitynetworks

import androidx.activity.h_2
import com.sytenix.Guid
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.Geodatabase
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetwork
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * A utility network that can be loaded, traced and queried for associations, features and named trace configurations.
 */
public class UtilityNetwork(internal val coreUtilityNetwork: CoreUtilityNetwork, addToCache: Boolean) : Loadable {

    private val loadableImpl = LoadableImplWithCore(coreUtilityNetwork)

    init {
        if (addToCache) {
            // Registering this wrapper with Factory lets later conversions of the same core object
            // return this instance rather than a second wrapper. Both public constructors pass
            // true.
            Factory.cache(coreUtilityNetwork,this)
        }
    }

    /**
     * Construct a UtilityNetwork with [uri] as a url of
     * an existing feature service.
     */
    public constructor(uri: String) : this(CoreUtilityNetwork(uri), addToCache = true)

    /**
     * Construct a UtilityNetwork with [uri] as a url of an existing feature service and the [map] it belongs to.
     */
    public constructor(uri: String, map: ArcGISMap) : this(CoreUtilityNetwork(uri, map.coreMap), addToCache = true)

    private var _definition: UtilityNetworkDefinition? = null

    private var _geodatabase: Geodatabase? = null

    private var _serviceGeodatabase: ServiceGeodatabase? = null

    /**
     * Cancel loading the utility network.
     */
    public override fun cancelLoad() {
        // Cancelling is delegated to the shared loadable implementation, which also owns
        // loadStatus.
        loadableImpl.cancelLoad()
    }

    /**
     * Returns a list of [UtilityAssociation] that intersect the specified [extent]. If specified, only those of [type] are returned by the query.
     * Cancellation is rethrown; any other failure is returned in the result.
     */
    public suspend fun getAssociations(extent: Envelope, type: UtilityAssociationType? = null): Result<List<UtilityAssociation>> {
        // A null type runs the unfiltered envelope query. Otherwise only associations of that type
        // are requested.
        val result: Result<List<UtilityAssociation>> = runCatching {
            (type?.let { CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithEnvelopeAndAssociationType(extent.coreEnvelope, type.coreUtilityAssociationType))!! } ?:
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithEnvelope(extent.coreEnvelope))!!).await { coreElement -> h_2.n("coreElement", coreElement) as List<UtilityAssociation> }
        }
        // runCatching also catches CancellationException. Rethrowing it keeps coroutine
        // cancellation working, so the caller is cancelled instead of getting a failed Result.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Returns a list of [UtilityAssociation] containing the [element]. If specified, only those of association [type] are returned by the query.
     * Cancellation is rethrown; any other failure is returned in the result.
     */
    public suspend fun getAssociations(element: UtilityElement, type: UtilityAssociationType? = null): Result<List<UtilityAssociation>> {
        // A null type returns every association of the element. Otherwise the query is filtered to
        // that association type.
        val result: Result<List<UtilityAssociation>> = runCatching {
            (type?.let { CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithAssociationType(element.coreUtilityElement, it.coreUtilityAssociationType))!! } ?:
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociations(element.coreUtilityElement))!!).await { coreElement -> h_2.n("coreElement", coreElement) as List<UtilityAssociation> }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Returns a utility element based on on [arcGISFeature], or optionally, the [terminal] associated with the feature.
     * Returns null if the element could not be created.
     */
    public fun createElementOrNull(arcGISFeature: ArcGISFeature, terminal: UtilityTerminal? = null): UtilityElement? {
        return try {
            terminal?.let {
                // A non-null terminal selects the terminal-aware overload. Because of the !!, this
                // branch never yields null, so the elvis fallback runs only when terminal is null.
                UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithArcGISFeatureAndTerminal(arcGISFeature.coreArcGISFeature, it.coreUtilityTerminal))!!
            } ?: UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithArcGISFeature(arcGISFeature.coreArcGISFeature))!!
        } catch (e: Throwable) {
            // Every Throwable, not only creation failures, becomes null here, so callers cannot
            // tell why no element was made.
            null
        }
    }

    /**
     * Returns a utility element based on an [assetType] and [globalId], or optionally, the [terminal] associated with the feature.
     * Returns null if the element could not be created.
     */
    public fun createElementOrNull(assetType: UtilityAssetType, globalId: Guid, terminal: UtilityTerminal? = null): UtilityElement? {
        return try {
            terminal?.let {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithAssetTypeAndTerminal(
                        assetType.coreUtilityAssetType,
                        globalId.coreGuid, it.coreUtilityTerminal
                    )
                )!!
            } ?: UtilityElement.Factory.convertToPublic(coreUtilityNetwork.createElementWithAssetType(assetType.coreUtilityAssetType, globalId.coreGuid))!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The definition of the utility network.
     */
    public val definition: UtilityNetworkDefinition?
        get() = _definition ?: UtilityNetworkDefinition.Factory.convertToPublic(coreUtilityNetwork.definition).also {
            // The wrapper is stored even when it is null, but the elvis above treats a null field
            // as unset. A null definition is therefore looked up again on every access, and only a
            // non-null one is reused.
            _definition = it
        }

    /**
     * Returns a list of features associated with [elements].
     * Cancellation is rethrown; any other failure is returned in the result.
     */
    public suspend fun getFeaturesForElements(elements: Iterable<UtilityElement>): Result<List<ArcGISFeature>> {
        val result: Result<List<ArcGISFeature>> = runCatching {
            // The elements are copied into a core vector typed as utility elements before the
            // query is issued.
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getFeaturesForElements(elements.createCoreVector(CoreElementType.UTILITYELEMENT)))!!.await { coreElement ->
                h_2.n("coreElement", coreElement) as List<ArcGISFeature>
            }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The geodatabase of the utility network.
     */
    public val geodatabase: Geodatabase?
        get() = _geodatabase ?: Geodatabase.Factory.convertToPublic(coreUtilityNetwork.geodatabase).also {
            // As with the definition, a null geodatabase is not remembered and is requested again
            // on the next access.
            _geodatabase = it
        }

    /**
     * The load status of the utility network.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Name of the utility network.
     */
    public val name: String
        get() = coreUtilityNetwork.name

    /**
     * The service geodatabase of the utility network.
     */
    public val serviceGeodatabase: ServiceGeodatabase?
        get() = _serviceGeodatabase ?: ServiceGeodatabase.Factory.convertToPublic(
            coreUtilityNetwork.getServiceGeodatabase()
        ).also {
            // A null service geodatabase is not remembered either, so each access asks the core
            // object again until it returns one.
            _serviceGeodatabase = it
        }

    /**
     * The URL to the utility network service.
     */
    public val uri: String?
        get() = coreUtilityNetwork.uri

    /**
     * Loads the utility network asynchronously.
     */
    override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Returns a list of [UtilityNamedTraceConfiguration] that satisfies the names and tags specified in the conditions of the provided named trace query parameters.
     * Cancellation is rethrown; any other failure is returned in the result.
     */
    public suspend fun queryNamedTraceConfigurations(
        queryParameters: UtilityNamedTraceConfigurationQueryParameters? = null
    ): Result<List<UtilityNamedTraceConfiguration>> {
        val result: Result<List<UtilityNamedTraceConfiguration>> = runCatching {
            // A null queryParameters is passed through to the core query unchanged.
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.queryNamedTraceConfigurations(queryParameters?.coreUtilityNamedTraceConfigurationQueryParameters))!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<UtilityNamedTraceConfiguration> }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Retries loading the utility network.
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Returns the results of a trace run on the utility network according to the parameters set by [traceParameters].
     * Cancellation is rethrown; any other failure is returned in the result.
     */
    public suspend fun trace(traceParameters: UtilityTraceParameters): Result<List<UtilityTraceResult>> {
        val result: Result<List<UtilityTraceResult>> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.trace(traceParameters.coreUtilityTraceParameters))!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<UtilityTraceResult> }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * The Factory builds wrappers through the primary constructor and caches them per
     * CoreUtilityNetwork.
     */
    public object Factory : WrapperCachingFactory<CoreUtilityNetwork, UtilityNetwork>(::UtilityNetwork)
}
