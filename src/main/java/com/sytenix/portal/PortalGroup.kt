package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.http.internal.portal.PortalGroupUsersRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.io.JsonSerializable
import kotlinx.serialization.json.Json
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException

/**
 * A group in a portal. The group's details are available once its data has been loaded.
 */
public data class PortalGroup internal constructor(
    /** The portal that the group belongs to. */
    public val portal: Portal,
    /** The unique identifier for the group. */
    public val id: String,
    /** The [LoadableImplWithData] that holds the data of the fetched group.*/
    private val loadableData: LoadableImplWithData<PortalGroupLoadableData>
) : Loadable by loadableData, JsonSerializable {

    /**
     * The group's details come later from a loader keyed on the portal url and groupId; until then
     * every getter below returns null, an empty value or its default.
     */
    internal constructor(portal: Portal, groupId: String) : this(
        portal = portal,
        id = groupId,
        loadableData = LoadableImplWithData.createForPortalGroup(portal.url, groupId)
    )

    /** The access level of the group. */
    val access: PortalAccess?
        get() = loadableData.getOrNull()?.access

    /** The date that the group was created. */
    val creationDate: Instant?
        get() = loadableData.getOrNull()?.creationDate

    /** The description text for the group. */
    val description: String
        get() = loadableData.getOrNull()?.description ?: ""

    /** The date that the group was last modified. */
    val modificationDate: Instant?
        get() = loadableData.getOrNull()?.modificationDate

    /** The username of the owner of the group. */
    val owner: String
        get() = loadableData.getOrNull()?.owner ?: ""

    /** The group's phone number. */
    val phone: String
        get() = loadableData.getOrNull()?.phone ?: ""

    /** A snippet for the group. */
    val snippet: String
        get() = loadableData.getOrNull()?.snippet ?: ""

    /** The sort field for the group. */
    val sortField: PortalGroupSortField?
        get() = loadableData.getOrNull()?.sortField

    /** The sort order for the content of the group. */
    val sortOrder: PortalQuerySortOrder
        get() = loadableData.getOrNull()?.sortOrder ?: PortalQuerySortOrder.Ascending

    /** A list of the tags for the group. */
    val tags: List<String>
        get() = loadableData.getOrNull()?.tags ?: emptyList()

    /** The thumbnail for the group.*/
    val thumbnail: LoadableImage?
        get() = loadableData.getOrNull()?.thumbnail

    /** The group title. */
    val title: String
        get() = loadableData.getOrNull()?.title ?: ""

    /** True if the group members can be invited only by the group administrators. */
    val isInvitationOnly: Boolean
        get() = loadableData.getOrNull()?.isInvitationOnly ?: false

    /** True if the group is view only. */
    val isViewOnly: Boolean
        get() = loadableData.getOrNull()?.isViewOnly ?: false

    /**
     * Fetches the users of this [PortalGroup].
     */
    public suspend fun fetchGroupUsers(): Result<PortalGroupUsers> = runCatching {
        // create an instance of the request
        val request = PortalGroupUsersRequest(portal.url, id)
        // get the raw json response
        val response = request.response().getOrThrow()
        // deserialize the response and return the PortalGroupUsers
        json.decodeFromString(PortalGroupUsers.serializer(), response)
    }.onFailure {
        // let coroutine cancellation propagate
        if (it is CancellationException) throw it
    }

    /**
     * Finds items within this group using the specified search parameters,
     * loading the portal first if it is not loaded yet.
     *
     * @param searchParams parameters for the search operation
     * @return the results of the search request as a [PortalGroupContentSearchResultSet]
     */
    public suspend fun findItems(searchParams: PortalGroupContentSearchParameters): Result<PortalGroupContentSearchResultSet> =
        runCatching {
            // if portal is not loaded
            if (portal.loadStatus.value != LoadStatus.Loaded) {
                // load the portal
                portal.load().getOrThrow()
            }

            // The portal is loaded first because the search reads portal.portalInfo for the
            // organization id, which would otherwise be null and fall back to an empty owner.
            fetchSearchItemResults(searchParams).getOrThrow()
        }.onFailure {
            // let coroutine cancellation propagate
            if (it is CancellationException) throw it
        }

    /**
     * Loads the data of this [PortalGroup].
     */
    override suspend fun load(): Result<Unit> {
        // Loading, retrying and cancelling all go to loadableData, which holds the group's state.
        return loadableData.load()
    }

    /**
     * Attempts to load the group again.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableData.retryLoad()
    }

    /**
     * Cancels loading the resources required for the [PortalGroup].
     */
    public override fun cancelLoad() {
        loadableData.cancelLoad()
    }

    /**
     * Returns the JSON representation of the group's data,
     * or an empty string if the data is not available.
     */
    override fun toJson(): String {
        // Before the data is loaded this returns an empty string instead of failing.
        return loadableData.getOrNull()?.toJson() ?: ""
    }

    /**
     * One Json configuration is shared by all groups for decoding group responses.
     */
    public companion object {
        /**
         * The [Json] instance used to deserialize portal group responses.
         */
        internal val json = Json {
            // when we encounter unknown json properties, ignore them
            ignoreUnknownKeys = true
            // Writes null properties as explicit nulls; a nullable property with no default that
            // is missing from the input fails decoding instead of becoming null.
            explicitNulls = true
        }

        /**
         * Creates a [PortalGroup] of [portal] from [jsonString].
         * Returns null if [jsonString] is not a valid JSON representation of a PortalGroup.
         */
        public fun fromJsonOrNull(jsonString: String, portal: Portal): PortalGroup? {
            // The id comes from the decoded data, and that data is wrapped as is instead of being
            // fetched by portal url and id as the secondary constructor does.
            return PortalGroupLoadableData.fromJsonOrNull(jsonString)?.let { data ->
                PortalGroup(portal, data.id, LoadableImplWithData(data))
            }
        }
    }

    /**
     * Any failure, such as a failed request or a response that cannot be decoded, becomes a failed
     * Result; only cancellation is rethrown.
     */
    private suspend fun fetchSearchItemResults(
        searchParams: PortalGroupContentSearchParameters
    ): Result<PortalGroupContentSearchResultSet> = runCatching {
        // public searches use an empty organization id, otherwise the portal's organization id
        val pageOwner =
            if (searchParams.searchPublic) ""
            else portal.portalInfo?.organizationId ?: ""
        // create an instance of the request of search parameters
        val request = PortalItemsSearchRequest(
            portal.url,
            searchParams.getRequestParameters(pageOwner),
            id
        )
        val response = request.response().getOrThrow()
        // Uses the shared json instance, so extra fields in the response are ignored.
        val result = json.decodePortalItemsSearchResults(response, portal)

        // Keeps the original parameters alongside those for the next page, which are built from
        // result.nextStart.
        PortalGroupContentSearchResultSet(
            searchParams,
            searchParams.nextRequestParameters(result.nextStart),
            result.total,
            result.results
        )
    }.onFailure {
        // let coroutine cancellation propagate
        if (it is CancellationException) throw it
    }
}
