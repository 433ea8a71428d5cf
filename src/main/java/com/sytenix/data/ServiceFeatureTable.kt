package com.sytenix.data

import androidx.activity.h_2
import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException

/**
 * Public wrapper over a CoreServiceFeatureTable. addToCache decides whether this instance is
 * registered in Factory's cache against its core table.
 */
public class ServiceFeatureTable internal constructor(
    internal val coreServiceFeatureTable: CoreServiceFeatureTable,
    addToCache: Boolean,
) : ApiKeyResource by ApiKeyResourceImpl(coreServiceFeatureTable), ArcGISFeatureTable(coreServiceFeatureTable) {

    /**
     * Every public constructor passes addToCache = true, so a later Factory lookup for the same
     * core table returns this instance instead of building a second wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreServiceFeatureTable, this)
        }
    }

    /**
     * A feature table created from a portal item.
     *
     * @param portalItem the PortalItem from which to construct the ServiceFeatureTable
     */
    public constructor(portalItem: PortalItem) : this(
        coreServiceFeatureTable = CoreServiceFeatureTable(portalItem.coreItem),
        addToCache = true
    )

    /**
     * A feature table created from a portalItem and layerId (or sublayerId depending on service kind).
     *
     * @param portalItem the PortalItem from which to construct the ServiceFeatureTable
     * @param layerId the layerId of the ServiceFeatureTable in the [portalItem]
     */
    public constructor(portalItem: PortalItem, layerId: Long) : this(
        coreServiceFeatureTable = CoreServiceFeatureTable(
            portalItem.coreItem,
            layerId,
        ),
        addToCache = true
    )

    /**
     * A server-side definition for a relationship to be added to the feature table.
     */
    public constructor(table: ServiceFeatureTable, relationshipInfo: RelationshipInfo) : this (
        coreServiceFeatureTable = CoreServiceFeatureTable(
            table.coreServiceFeatureTable,
            relationshipInfo.coreRelationshipInfo,
        ),
        addToCache = true
    )

    /**
     * A basic service feature table with an uri.
     */
    public constructor(uri: String) : this(coreServiceFeatureTable = CoreServiceFeatureTable(uri), addToCache = true)

    /**
     * A unique resource locator for the dataset represented by this feature table.
     */
    public val uri: String by coreServiceFeatureTable::uri

    /**
     * A multiplier applied to the current map extent to define the buffered area around the map
     * extent that determines the features to cache.
     */
    public var bufferFactor: Double
        get() = coreServiceFeatureTable.bufferFactor
        set(value) {
            coreServiceFeatureTable.bufferFactor = value
        }

    /**
     * A SQL where clause used as the definition expression against the service layer.
     */
    public var definitionExpression: String
        get() = coreServiceFeatureTable.definitionExpression
        set(value) {
            coreServiceFeatureTable.definitionExpression = value
        }

    /**
     * A mode that indicates how the table will request features from the service.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreServiceFeatureTable.featureRequestMode)
        set(value) {
            coreServiceFeatureTable.featureRequestMode = value.coreFeatureRequestMode
        }

    /**
     * The geodatabase version indicating which version the table is referencing.
     */
    public var geodatabaseVersion: String
        get() = coreServiceFeatureTable.geodatabaseVersion
        set(value) {
            coreServiceFeatureTable.geodatabaseVersion = value
        }

    /**
     * Holds the wrapper once it has been built. Only a non-null result is stored, so a table whose
     * item is not a portal item repeats the lookup on every access.
     */
    private var _portalItem: PortalItem? = null

    /**
     * The portal item, or null if the table's item is not a portal item.
     */
    public val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreServiceFeatureTable.item as? CorePortalItem)?.also {
            _portalItem = it
        }

    internal fun setUsername(username: String) {
        coreServiceFeatureTable.username = username
    }

    /**
     * Filled on first access. After that the core table's serviceGeodatabase is not read again.
     */
    private var _serviceGeodatabase: ServiceGeodatabase? = null
    /**
     * The service geodatabase.
     */
    public val serviceGeodatabase: ServiceGeodatabase
        get() = _serviceGeodatabase ?: ServiceGeodatabase.Factory.convertToPublic(coreServiceFeatureTable.serviceGeodatabase)!!.also {
            _serviceGeodatabase = it
        }

    /**
     * Fetches all features from the underlying service layer, caches them in the local cache,
     * and returns a FeatureQueryResult containing all the features and relationship metadata.
     *
     * @param parameters the parameters to pass to the feature query.
     * @param outFields the fields to load. If there are no fields defined, all available fields are loaded.
     *
     * @return the FeatureQueryResult fetched from the service
     * @throws CancellationException if this coroutine is canceled before completion
     */
    public suspend fun populateFromService(
        parameters: QueryParameters,
        clearCache: Boolean,
        outFields: Iterable<String>
    ): Result<FeatureQueryResult> =
        runCatching {
            // A null task from the core throws NullPointerException inside runCatching, so it
            // comes back as a failed Result. Only cancellation escapes, through onFailure, so a
            // cancelled coroutine is not reported as an ordinary failure. An empty outFields loads
            // all available fields.
            CoreTaskWrapper.Factory.convertToPublic(
                coreServiceFeatureTable.populateFromService(
                    parameters.coreQueryParameters,
                    clearCache,
                    outFields.createCoreVector(CoreElementType.STRING)
                )
            )!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.getValueAsFeatureQueryResult())!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Uses the field options specified for each cached and service feature in the layer and tries to update the
     * given features.
     *
     * @param features The features to load or refresh.
     * @throws CancellationException If this coroutine is canceled before completion.
     */
    public suspend fun loadOrRefreshFeatures(features: Iterable<Feature>): Result<Unit> =
        runCatching {
            // The features are converted to a core vector here and iterated again below, so the
            // Iterable must give the same elements twice. A one-shot source would leave nothing to
            // invalidate.
            CoreTaskWrapper.Factory.convertToPublic(
                coreServiceFeatureTable.loadOrRefreshFeatures(
                    features.createCoreVector(CoreElementType.FEATURE)
                )
            )!!.await<Unit>()
            // This runs only after the await succeeds. It makes each wrapper drop its held
            // geometry and attributes, so the values the core just loaded or refreshed are used.
            // If the await fails, the features are not invalidated.
            features.forEach { it.invalidateGeometryAndAttributes() }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously query for features based on the [parameters].
     *
     * @param queryFeatureFields no fields, loads, excludes or includes all fields available in the service
     * @param parameters the parameters to pass to the feature query
     * @return a [FeatureQueryResult]
     * @throws CancellationException if this coroutine is canceled before completion
     */
    public suspend fun queryFeatures(
        parameters: QueryParameters,
        queryFeatureFields: QueryFeatureFields
    ): Result<FeatureQueryResult> = runCatching {
        // Unlike the base query, queryFeatureFields decides whether fields are loaded, excluded or
        // taken from the service.
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceFeatureTable.queryFeaturesWithFieldOptions(
                parameters.coreQueryParameters,
                queryFeatureFields.coreQueryFeatureFields
            )
        )!!.await { coreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.getValueAsFeatureQueryResult())!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Asynchronously query for related features. The [feature] must be in the table.
     *
     * @param feature the feature for which to  find related features
     * @param queryFeatureFields no fields, loads, excludes or includes all fields available in the service
     * @param parameters the RelatedQueryParameters describing the query
     * @return a list of [RelatedFeatureQueryResult]
     * @throws CancellationException if this coroutine is canceled before completion
     */
    public suspend fun queryRelatedFeatures(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters,
        queryFeatureFields: QueryFeatureFields
    ): Result<List<RelatedFeatureQueryResult>> = runCatching {
        // The feature must belong to this table. Failures, including a null task, come back as a
        // failed Result, and only cancellation is rethrown.
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceFeatureTable.queryRelatedFeaturesWithFieldOptions(
                feature.coreArcGISFeature,
                parameters.coreRelatedQueryParameters,
                queryFeatureFields.coreQueryFeatureFields
            )
        )!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<RelatedFeatureQueryResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /** Deletes local edits, reverting back to the original state of the table.
     *
     * @throws CancellationException if this coroutine is canceled before completion
     */
    public suspend fun undoLocalEdits(): Result<Unit> = runCatching {
        // Discards local edits in the core table, and the result carries no value. Cancellation is
        // rethrown, as in the other suspend calls.
        CoreTaskWrapper.Factory.convertToPublic(coreServiceFeatureTable.undoLocalEdits())!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Clears cached [Feature]s stored within the FeatureTable and with the option of clearing
     * the local [Attachment]s as well.
     */
    public fun clearCache(clearLocalAttachments: Boolean) {
        // Runs synchronously, with no Result wrapping, so any exception from the core call reaches
        // the caller directly.
        coreServiceFeatureTable.clearCache(clearLocalAttachments)
    }

    /**
     * Applies all local edits to the service layer, overwriting the original Feature upon success.
     *
     * @throws CancellationException if this coroutine is canceled before completion
     */
    public suspend fun applyEdits(): Result<List<FeatureEditResult>> = runCatching {
        // One FeatureEditResult per edit the core reports. A failure to apply comes back as a
        // failed Result, not as an exception.
        CoreTaskWrapper.Factory.convertToPublic(coreServiceFeatureTable.applyEdits())!!
            .await { coreElement -> h_2.n("coreElement", coreElement) as List<FeatureEditResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Maps core tables to wrappers through ::ServiceFeatureTable and reuses a cached wrapper for a
     * core table already seen.
     */
    public object Factory : WrapperCachingFactory<CoreServiceFeatureTable, ServiceFeatureTable>(::ServiceFeatureTable)
}
