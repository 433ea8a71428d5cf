package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseInfo
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.exceptions.ServiceException
import com.sytenix.http.internal.portal.PortalGroupsSearchRequest
import com.sytenix.http.internal.portal.PortalInfoRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.internal.jni.CorePortal
import com.sytenix.internal.jni.CorePortalInfo
import com.sytenix.internal.kotlinextensions.unwrap
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalGroupSearchResults

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import java.util.Locale

/**
 * Represents a connection to a portal.
 *
 * **Connecting to a portal to access secured content:**
 *
 * If the portal requires authentication to access secured content, use a [Portal.Connection.Authenticated]
 * connection to create a [Portal] object.
 *
 * **Creating a portal item:**
 *
 * A portal's content can be represented as portal items and accessed using a [PortalItem] or [PortalGroup].
 *
 * **Portal configuration:**
 *
 * The configuration settings for the portal can be found in [portalInfo].
 */
public class Portal internal constructor(
    internal val corePortal: CorePortal,
    addToCache: Boolean,
    private val portalLoader: PortalLoader = PortalLoader(corePortal)
) : Loadable {

    private var _portalInfo: PortalInfo? = null
    /**
     * The default locale is normalized through determineCultureWithNewIso, the same as values
     * given to the setter.
     */
    private var _local: Locale? = Locale(Locale.getDefault().determineCultureWithNewIso())
    private var _connection: Connection = Connection.Anonymous
    private lateinit var _url: String

    init {
        // add initial portal to factory cache
        if (addToCache) {
            // Wrappers that Factory builds pass false because the factory caches them itself. The
            // public constructor passes true so that a later lookup of this CorePortal returns
            // this same instance.
            Factory.cache(corePortal, this)
        }
        // set portal on portal loader in order to properly load underlying portal correctly
        portalLoader.portal = this
        // Core invokes this callback when it needs portal info. The fetch runs on the environment
        // scope, so the callback returns at once and the result or error reaches core later
        // through setPortalInfoOrError.
        corePortal.setPortalInfoRequestCallback {
            ArcGISEnvironment.scope.launch {
                // Requests the portal information and passes it, or the error, on to the core portal.
                fetchPortalInfo().onSuccess { portalInfo ->
                    setPortalInfoOrError(portalInfo, null)
                }.onFailure { error ->
                    setPortalInfoOrError(null, error)
                }
            }
        }
    }

    /**
     * Creates a portal from a portal [url]. The portal is not connected to at this point. You
     * will need to call [load] to access [portalInfo] to check if the [connection]
     * needs to be authenticated.
     *
     * @param url the URL of the portal
     * @param connection the connection settings used to access the portal
     */
    public constructor(url: String, connection: Connection = Connection.Anonymous) : this(CorePortal(url), true) {
        _url = url
        _connection = connection
    }

    /**
     * Represents the connection to a portal. Can be authenticated or not.
     */
    public sealed class Connection {
        /**
         * The portal is accessed using an anonymous connection.
         */
        public object Anonymous : Connection()

        /**
         * The portal is accessed using an authenticated connection.
         */
        public object Authenticated : Connection()
    }

    /**
     * Represents the locale for the portal.
     */
    public var locale: Locale?
        get() = _local
        set(value) {
            // Null is kept as null and does not fall back to the default locale.
            _local = if (value != null) Locale(value.determineCultureWithNewIso()) else value
        }

    /**
     * The connection to the portal.
     *
     * @see Connection
     */
    public val connection: Connection
        get() = _connection

    /**
     * Loading is delegated to portalLoader, which was bound to this portal in init.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = portalLoader.loadStatus

    override suspend fun load(): Result<Unit> = portalLoader.load()

    override suspend fun retryLoad(): Result<Unit> = portalLoader.retryLoad()

    override fun cancelLoad() {
        portalLoader.cancelLoad()
    }

    /**
     * The settings for the portal.
     *
     * @see PortalInfo
     */
    public val portalInfo: PortalInfo?
        get() = _portalInfo

    /**
     * The url of the portal.
     */
    public val url: String
        get() {
            // Portals built by Factory never assign _url, so the first read takes it from
            // corePortal and stores it for later reads.
            if (::_url.isInitialized) {
                return _url
            }
            return corePortal.url.also { _url = it }
        }

    /**
     * An error always overwrites the stored info, with null in this case. A success is kept only
     * if nothing is stored yet, so the first successful info wins and later successes are dropped
     * until an error clears it.
     */
    internal fun setPortalInfoOrError(portalInfo: PortalInfo?, userDefinedError: Throwable?) {
        // Portal info is only set when an error is given or no portal info has been set yet
        if (userDefinedError != null || _portalInfo == null) {
            this._portalInfo = portalInfo
            // Core gets the info as JSON. On error it gets a CorePortalInfo built from null
            // together with the error.
            corePortal.setPortalInfoOrError(CorePortalInfo(portalInfo?.toJson()), userDefinedError)
        }
    }

    /**
     * The user of the portal, taken from [portalInfo]. Null when there is no portal info.
     *
     * @see PortalUser
     */
    public val user: PortalUser?
        get() = portalInfo?.user

    /**
     * The version of the portal.
     *
     * @see PortalVersion
     */
    public val version: PortalVersion?
        get() = portalInfo?.version

    /**
     * Fetches the portal's information and returns back the [PortalInfo].
     *
     * @see PortalInfo
     */
    internal suspend fun fetchPortalInfo(): Result<PortalInfo> = runCatching {
        // Cancellation is rethrown at both levels because runCatching would otherwise turn
        // coroutine cancellation into an ordinary failure.
        PortalInfoRequest(url, connection)
            .response()
            .mapCatching { body ->
                PortalInfo.fromJsonOrNull(body, this@Portal) ?: throw kotlinx.serialization.SerializationException(
                    "failed to deserialize PortalInfo"
                )
            }.onFailure { if (it is CancellationException) throw it }
            .getOrThrow()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Utility function that finds a [PortalGroup] using [PortalQueryParameters] without loading the portal first.
     */
    private suspend fun findGroupsWithQueryParameters(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>> = runCatching {
        // Public searches send an empty organization id. Without portal info the id also falls
        // back to empty.
        val portalId = if (queryParameters.searchPublic) ""
            else portalInfo?.organizationId ?: ""

        // No load happens here, so the organization id depends on whatever portalInfo holds at
        // this moment.
        val findGroupsRequest = PortalGroupsSearchRequest(
            url,
            queryParameters.getRequestParameters(false, portalId)
        )
        findGroupsRequest.response()
            .mapCatching {
                json.decodeFromString(PortalGroupSearchResults.serializer(), it)
                    .toPortalQueryResultSet(queryParameters, this@Portal)
            }.onFailure { if (it is CancellationException) throw it }
            .getOrThrow()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetches the portal items from the passed in [groupQueryParameters] and [queryParameters].
     */
    private suspend fun itemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters
    ): Result<List<PortalItem>> {
        // A load failure is returned as this call's failure before any query runs. Cancellation
        // still propagates.
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            // findGroups and findItems each return a Result inside mapCatching, and unwrap
            // flattens the nested Result.
            findGroups(groupQueryParameters).mapCatching { groups ->
                if (groups.results.isNotEmpty()) {
                    // Only the first matching group is used, and its id is added to
                    // queryParameters itself. Callers pass a fresh instance each time.
                    queryParameters.addGroupId(groups.results.first().id)
                    findItems(queryParameters).mapCatching { it.results }
                        .onFailure { if (it is CancellationException) throw it }
                } else {
                    // No matching group gives an empty list, not a failure.
                    Result.success(emptyList())
                }
            }.onFailure { if (it is CancellationException) throw it }.unwrap()
        }.onFailure { if (it is CancellationException) throw it }.unwrap()
    }

    /**
     * Fetches the portal items from the passed in [groupQueryParameters] and [queryParameters]. The portal items are then
     * transformed using the given [mapping] function. Errors in synchronous operations are captured in
     * the returning [Result].
     */
    private suspend fun <T> mapItemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters,
        mapping: (PortalItem) -> T
    ): Result<List<T>> =
        itemsFromQueries(groupQueryParameters, queryParameters).mapCatching { items ->
            items.map { portalItem ->
                mapping(portalItem)
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the available basemaps in the basemap gallery for the portal.
     */
    public suspend fun fetchBasemaps(): Result<List<Basemap>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            // A portal without a basemap gallery query yields an empty list, not an error.
            val basemapGalleryGroupQuery = portalInfo?.basemapGalleryGroupQuery
            if (basemapGalleryGroupQuery != null) {
                val groupsQueryParameters = PortalQueryParameters(basemapGalleryGroupQuery)
                // Only web map items are requested, and each one is converted to a Basemap.
                val itemQueryParameters = PortalQueryParameters.items(listOf(PortalItemType.WebMap))
                mapItemsFromQueries(groupsQueryParameters, itemQueryParameters) { portalItem ->
                    portalItem.basemapFromItem()
                }
            } else {
                Result.success(emptyList())
            }
        }.onFailure { if (it is CancellationException) throw it }.unwrap()
    }

    /**
     * Returns a list of basemaps that are in the developer basemaps gallery. If no group is found or the portal's
     * group query is null, then an empty list is returned.
     */
    public suspend fun fetchDeveloperBasemaps(): Result<List<Basemap>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            val developerBasemapGalleryGroupQuery = portalInfo?.developerBasemapGalleryGroupQuery
            if (developerBasemapGalleryGroupQuery != null) {
                val groupsQueryParameters =
                    PortalQueryParameters(developerBasemapGalleryGroupQuery)
                val itemQueryParameters =
                    PortalQueryParameters.items(listOf(PortalItemType.WebMap))
                mapItemsFromQueries(groupsQueryParameters, itemQueryParameters) { portalItem ->
                    portalItem.basemapFromItem()
                }
            } else {
                Result.success(emptyList())
            }
        }.onFailure { if (it is CancellationException) throw it }.unwrap()
    }

    /**
     * Returns the available featured groups for the portal.
     */
    public suspend fun fetchFeaturedGroups(): Result<List<PortalGroup>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            val groups = mutableListOf<PortalGroup>()
            // If portalInfo is null after a successful load, the resulting exception is captured
            // in the returned Result.
            portalInfo!!.featuredGroupsQueries.forEach { query ->
                val groupsQueryParameters = PortalQueryParameters(query)
                // The first failing query fails the whole call, and groups gathered from earlier
                // queries are discarded.
                groups.addAll(findGroupsWithQueryParameters(groupsQueryParameters).getOrThrow().results)
            }
            groups
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * The featured items for the portal, found with the portal's featured groups queries.
     */
    public suspend fun fetchFeaturedItems(): Result<List<PortalItem>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            val items = mutableListOf<PortalItem>()
            // Each featured groups query finds a group, and that group's items are collected. The
            // first failing query discards any items already collected.
            portalInfo!!.featuredGroupsQueries.forEach { query ->
                val groupsQueryParameters = PortalQueryParameters(query)
                items.addAll(itemsFromQueries(groupsQueryParameters, PortalQueryParameters()).getOrThrow())
            }
            items
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Returns the portal's home page featured content.
     */
    public suspend fun fetchHomePageFeaturedContent(): Result<List<PortalItem>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            // If portalInfo is null after a successful load, the exception is captured in the
            // returned Result.
            val homePageFeaturedContentGroupQuery = portalInfo!!.homePageFeaturedContentGroupQuery
            if (homePageFeaturedContentGroupQuery != null) {
                val itemsQueryParameters =
                    PortalQueryParameters(homePageFeaturedContentGroupQuery)
                findItems(itemsQueryParameters).getOrThrow().results ?: emptyList()
            } else {
                // A portal without a home page featured content query yields an empty list.
                emptyList()
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Fetches the portal's licensing information.
     */
    public suspend fun fetchLicenseInfo(): Result<LicenseInfo> = runCatching {
        // A load failure is thrown here and returned by the outer runCatching.
        load().getOrThrow()
        // The core task is wrapped and awaited, and its JSON string is parsed into LicenseInfo. A
        // null value fails the cast and ends up as a failed Result.
        val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(corePortal.fetchLicenseInfoAsync())!!
        coreTaskWrapper.await { value -> value?.let { LicenseInfo.fromJsonOrNull(it.toString()) } } as LicenseInfo
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the available styles for the portal.
     */
    public suspend fun fetchStyles(): Result<List<PortalItem>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            val stylesGroupQuery = portalInfo?.stylesGroupQuery
            if (stylesGroupQuery != null) {
                val stylesGroupQueryParameters = PortalQueryParameters(stylesGroupQuery)
                // Empty item parameters add no item type filter, so every item in the first
                // matching group is returned.
                val stylesItemQueryParameters = PortalQueryParameters()
                itemsFromQueries(stylesGroupQueryParameters, stylesItemQueryParameters)
            } else {
                Result.success(emptyList())
            }
        }.onFailure { if (it is CancellationException) throw it }.unwrap()
    }

    /**
     * Returns the available symbol set items for the portal.
     */
    public suspend fun fetchSymbolSets(): Result<List<PortalItem>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            val symbolSetsGroupQuery = portalInfo?.symbolSetsGroupQuery
            if (symbolSetsGroupQuery != null) {
                val symbolSetGroupQueryParameters = PortalQueryParameters(symbolSetsGroupQuery)
                // Empty item parameters add no item type filter, so every item in the first
                // matching group is returned.
                val symbolSetItemQueryParameters = PortalQueryParameters()
                itemsFromQueries(symbolSetGroupQueryParameters, symbolSetItemQueryParameters)
            } else {
                Result.success(emptyList())
            }
        }.onFailure { if (it is CancellationException) throw it }.unwrap()
    }

    /**
     * Returns the available vector basemaps for the portal.
     */
    public suspend fun fetchVectorBasemaps(): Result<List<Basemap>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            val vectorBasemapGalleryGroupQuery = portalInfo?.vectorBasemapGalleryGroupQuery
            if (vectorBasemapGalleryGroupQuery != null) {
                val groupsQueryParameters = PortalQueryParameters(vectorBasemapGalleryGroupQuery)
                // Only web map items are requested, and each one is converted to a Basemap.
                val itemQueryParameters = PortalQueryParameters.items(listOf(PortalItemType.WebMap))
                mapItemsFromQueries(groupsQueryParameters, itemQueryParameters) { portalItem ->
                    portalItem.basemapFromItem()
                }
            } else {
                Result.success(emptyList())
            }
        }.onFailure { if (it is CancellationException) throw it }.unwrap()
    }

    /**
     * Finds the groups for the portal using [queryParameters] and returns the results
     * in a [PortalQueryResultSet].
     */
    public suspend fun findGroups(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            findGroupsWithQueryParameters(queryParameters).getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Finds the items for the portal using [queryParameters] and returns the results
     * in a [PortalQueryResultSet].
     *
     * @see PortalQueryParameters
     */
    public suspend fun findItems(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalItem>> {
        load().onFailure {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }
        return runCatching {
            // Paging comes from the response. nextStart is turned into the next request parameters
            // for the result set.
            PortalItemsSearchRequest(url, queryParameters.getRequestParameters())
                .response()
                .mapCatching {
                    json.decodePortalItemsSearchResults(it, this@Portal).let { results ->
                        PortalQueryResultSet(
                            queryParameters,
                            queryParameters.nextRequestParameters(results.nextStart),
                            results.total,
                            results.results
                        )
                    }
                }.onFailure { if (it is CancellationException) throw it }
                .getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Factory for maintaining a cache between all Wrapper objects used with Portal objects and their CorePortal equivalents.
     */
    internal object Factory : WrapperCachingFactory<CorePortal, Portal>({ corePortal, _ -> Portal(corePortal, false) })

    public companion object {
        // Unknown keys are ignored so that extra fields in portal responses do not make decoding
        // fail.
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Returns a portal connected to the ArcGIS Online service.
         *
         * @param connection the connection settings used to access the portal
         */
        public fun arcGISOnline(connection: Connection): Portal {
            return Portal("https://www.arcgis.com", connection)
        }


        /**
         * Creates service exception with a message and a code.
         */
        internal fun createServiceException(
            message: String,
            code: Int? = null,
            additionalMsg: String? = null
        ) = ServiceException(
            code,
            message.let { if (additionalMsg != null) "${message}: ${additionalMsg}" else message }
        )
    }
}
