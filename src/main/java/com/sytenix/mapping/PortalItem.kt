package com.sytenix.mapping

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.http.internal.portal.PortalItemAddCommentRequest
import com.sytenix.http.internal.portal.PortalItemAddRatingRequest
import com.sytenix.http.internal.portal.PortalItemCommentsRequest
import com.sytenix.http.internal.portal.PortalItemGroupsRequest
import com.sytenix.http.internal.portal.PortalItemInfoRequest
import com.sytenix.http.internal.portal.PortalUserItemRequest
import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.PortalUserItemUnshareRequest
import com.sytenix.http.internal.portal.PortalUserUpdateItemRequest
import com.sytenix.http.internal.portal.RelatedPortalItemsRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalItemComment
import com.sytenix.portal.PortalItemComments
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemGroups
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection
import com.sytenix.portal.PortalItemType
import com.sytenix.portal.PortalUser
import com.sytenix.portal.internal.PortalItemAddCommentResult
import com.sytenix.portal.internal.PortalItemAddUpdateError
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalSuccessResponse
import com.sytenix.portal.internal.PortalUserItemSharingResult
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.kotlinextensions.runCatchingCancellable

/**
 * Represents a single item in a portal.
 *
 * Once created, the [load] method must be called to retrieve the information of the portal item.
 *
 * It is possible to update portal item metadata with the [updateItemProperties] method.
 *
 * It is possible to update content of a portal item with the [updateContent] method.
 */
@Serializable(with = PortalItemSerializer::class)
public class PortalItem internal constructor(
    internal val corePortalItem: CorePortalItem,
    addToCache: Boolean
) : Item(corePortalItem),
    JsonSerializable by JsonSerializableImpl(corePortalItem),
    Loadable by LoadableImplWithCore(corePortalItem) {

    /**
     * Portal responses carry fields that the response classes do not declare. Without
     * ignoreUnknownKeys, every decode below would throw on those extra keys.
     */
    internal val json = Json { ignoreUnknownKeys = true }

    // early associate this item with the constructing wrapper
    init {
        // The public and private constructors pass true, so Factory maps this core item to this
        // wrapper. The Factory lambda passes false.
        if (addToCache) {
            Factory.cache(corePortalItem, this)
        }
    }

    /**
     * Creates a [PortalItem] object that represents a blank item for a [Portal].
     *
     * To create the [PortalItem] object with an existing item id in the [Portal], use
     * [PortalItem.constructor(Portal, String)].
     *
     * @param portal the [Portal] to which this item belongs.
     * @param type the [PortalItemType] of the item.
     */
    public constructor(portal: Portal, type: PortalItemType) :
            this(
                CorePortalItem(portal.corePortal, type.corePortalItemType),
                true
            ){
        // The caller's Portal instance is kept, so the portal getter returns it rather than
        // converting the core portal.
        _portal = portal
    }

    /**
     * Creates a [PortalItem] object that represents an existing [Portal] item. Once created, the
     * [load] method must be called to retrieve the information from the portal item.
     *
     * @param portal the [Portal] that hosts the item.
     * @param itemId the unique ID of the portal item.
     */
    public constructor(portal: Portal, itemId: String) :
            this(
                CorePortalItem(portal.corePortal, itemId),
                true
            ) {
        // This keeps the caller's Portal as the portal value, as in the other constructors.
        _portal = portal
    }

    /**
     * Creates a [PortalItem] from a json string. The [Portal] provided via the argument is used
     * as a context to the new [PortalItem].
     *
     * @param json the json to initialize core object tree with.
     * @param portal used as context to the new [PortalItem] object
     */
    private constructor(json: String, portal: Portal)
            : this(CorePortalItem(json, portal.corePortal), true) {
        _portal = portal
    }

    /**
     * Creates a [PortalItem] object from the specified service item url.
     *
     * Once created, the [load] method needs to be called to retrieve the information from the portal item.
     *
     * @param url the URL of the service item.
     */
    public constructor(url: String) : this(CorePortalItem(url), true) {
        // url then returns the string passed here rather than the value read from the core item.
        _url = url
    }

    /**
     * Indicates the access to the portal item.
     */
    public val access: PortalAccess
        get() = _portalAccess

    // the backing property for [access]
    private var _portalAccess: PortalAccess
        get() = PortalAccess.Factory.convertToPublic(corePortalItem.access)
        set(value) {
            // This writes straight to the core item. The getter converts again on each read, so no
            // local copy exists.
            corePortalItem.access = value.corePortalAccess
        }

    /**
     * The average rating.
     */
    public val averageRating: Float
        get() = _averageRating

    // the backing property for [averageRating]
    private var _averageRating: Float
        get() = corePortalItem.averageRating
        set(value) {
            corePortalItem.averageRating = value
        }

    /**
     * The count of comments.
     */
    public val commentCount: Int
        get() = _commentCount

    // the backing property for [commentCount]
    private var _commentCount: Int
        get() = corePortalItem.commentCount
        set(value) {
            corePortalItem.commentCount = value
        }

    /**
     * Indicates if comments are enabled.
     */
    public val commentsEnabled: Boolean
        get() = corePortalItem.commentsEnabled

    /**
     * The language and region used for the item.
     */
    public val culture: String
        get() = corePortalItem.culture

    /**
     * The identifier of the hosting folder.
     */
    public var folderId: String?
        get() = corePortalItem.folderId
        set(value) {
            corePortalItem.folderId = value
        }

    /**
     * The user name of the owner.
     */
    public var owner: String
        get() = corePortalItem.owner
        set(value) {
            corePortalItem.owner = value
        }

    /**
     * The portal that hosts the portal item.
     */
    public val portal: Portal
        get() = if (::_portal.isInitialized) {
            _portal
        } else {
            // This throws NullPointerException if the core item has no portal. After the first
            // read the wrapper is kept, and later reads return the same instance.
            Portal.Factory.convertToPublic(corePortalItem.portal)!!
                .also { _portal = it }
        }

    // the backing property for [portal]
    private lateinit var _portal: Portal

    /**
     * The count of ratings.
     */
    public val ratingCount: Int
        get() = _ratingCount

    // the backing property for [ratingCount]
    private var _ratingCount: Int
        get() = corePortalItem.ratingCount
        set(value) {
            corePortalItem.ratingCount = value
        }

    /**
     * The service URL.
     */
    public val serviceUrl: String
        get() = if (::_serviceUrl.isInitialized) {
            _serviceUrl
        } else {
            // This is cached on the first non-empty read. Later changes to the core service URL are
            // not seen through this property.
            corePortalItem.serviceURL.also { if (it.isNotEmpty()) _serviceUrl = it }
        }

    // the backing property for [serviceUrl]
    private lateinit var _serviceUrl: String

    /**
     * The size of the item.
     */
    public val size: Long
        get() = corePortalItem.size

    /**
     * The portal item type.
     */
    public var type: PortalItemType
        get() = PortalItemType.Factory.convertToPublic(corePortalItem.type)
        set(value) {
            corePortalItem.type = value.corePortalItemType
        }

    /**
     * The portal item type's name.
     */
    public val typeName: String
        get() = corePortalItem.typeName

    /**
     * A dictionary containing all Item information returned from the API, but not
     * included in the Item's API.
     */
    public val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                // This is converted once. Every later read returns this same map instance.
                _unknownJson = corePortalItem.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    // The backing property for [unknownJson]
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>


    /**
     * A dictionary containing unsupported information for this object.
     */
    public val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                // This is converted once. Every later read returns this same map instance.
                _unsupportedJson = corePortalItem.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    // The backing property for [unsupportedJson]
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * The URL of the portal item.
     */
    public val url: String
        get() = if (::_url.isInitialized) {
            _url
        } else {
            // This is cached on the first read, or set by the URL constructor. Later changes to
            // the core url are not seen.
            corePortalItem.url.also { _url = it }
        }

    // the backing property for [url]
    private lateinit var _url: String

    /**
     * Gets the number of times the portal item has been viewed.
     */
    public val viewCount: Int
        get() = corePortalItem.viewCount

    /**
     * Provide a method for fetching data related to a portal item.
     *
     * @param relationships The relationships to follow when fetching related items.
     * @param direction The direction to follow in fetching related items.
     *
     * @return a [Result] containing a list of related [PortalItem] if successful, otherwise an [Exception]
     */
    public suspend fun fetchRelatedItems(
        relationships: Iterable<PortalItemRelationship>,
        direction: PortalItemRelationshipDirection
    ): Result<List<PortalItem>> = runCatchingCancellable {
        return@runCatchingCancellable RelatedPortalItemsRequest(portal.url, itemId, relationships, direction).response().mapCatching { result ->
            json.decodeFromStringWithLockingStringSerializer(
                RelatedItemsData.serializer(),
                result,
                PortalItemStringSerializer
            ) {
                // Reading portal.url above has already initialized _portal through the portal
                // getter, so this lateinit read does not throw.
                it.resource = _portal
            }.relatedItems
        }.getOrThrow()
    }

    /**
     * Provide a method for fetching data related to a portal item.
     *
     * @param relationship A relationship to follow when fetching related items.
     *  Only one `PortalItemRelationship` may be specified.
     * @param direction The direction to follow in fetching related items.
     *
     * @return a [Result] containing a list of related [PortalItem] if successful, otherwise an error.
     */
    public suspend fun fetchRelatedItems(
        relationship: PortalItemRelationship,
        direction: PortalItemRelationshipDirection
    ): Result<List<PortalItem>> = fetchRelatedItems(setOf(relationship), direction)

    /**
     * Adds comment for the portal item.
     *
     * @param comment The content of the comment.
     *
     * @return a [Result] that either indicates success or an [Exception] if it failed.
     */
    public suspend fun addComment(comment: String) : Result<Unit> = runCatchingCancellable{
        // item must be loaded for basic required attributes to be complete
        load().getOrThrow()

        // get the response as a string
        val responseString = PortalItemAddCommentRequest(portal.url, itemId, comment).response().getOrThrow()

        // decode the response string to an object
        val result = json.decodeFromString(PortalItemAddCommentResult.serializer(), responseString)

        // throw exception if not successful
        if(!result.success){
            // The comment text is put in the exception message verbatim.
            throw Portal.createServiceException(
                "Failed to add comment for the portal item with name '${name}': $comment")
        }

        // re-fetch item to get related details, which could be updated
        val coreItem = fetchPortalItemInfo().getOrThrow()

        // update comment count
        _commentCount = coreItem.commentCount
    }

    /**
     * Adds rating for the portal item.
     *
     * @param rating Rating score. The value is clamped to the range [1.0, 5.0].
     *
     * @return a [Result] that either indicates success or an [Exception] if it failed.
     */
    public suspend fun addRating(rating: Float) : Result<Unit> = runCatchingCancellable {
        // set a minimum rating constant
        val MINIMUM_RATING = 1.0f

        // set a maximum rating constant
        val MAXIMUM_RATING = 5.0f

        // Clamp to [1.0, 5.0]. For example, 0.5 becomes 1.0, 7.0 becomes 5.0 and 3.2 is unchanged.
        // NaN fails both comparisons and is sent as is.
        var userRating = rating

        when{
            // set user rating to minimum rating value if the user provided rating is less than it
            userRating < MINIMUM_RATING -> {
                userRating = MINIMUM_RATING
            }
            // set user rating to maximum rating value if the user provided rating is greater than it
            userRating > MAXIMUM_RATING -> {
                userRating = MAXIMUM_RATING
            }
        }

        // item must be loaded for basic required attributes to be complete
        load().getOrThrow()

        // get the response as a string
        val responseString = PortalItemAddRatingRequest(portal.url, itemId, userRating).response().getOrThrow()

        // decode the response string to an object
        val result = json.decodeFromString(PortalSuccessResponse.serializer(), responseString)

        // throw exception if not successful
        if(!result.success){
            // The message reports the caller's rating as given, not the clamped userRating.
            throw Portal.createServiceException(
            "Failed to add the rating $rating for the portal item with name '${name}'")
        }

        // re-fetch item to get related details, which could be updated
        val coreItem = fetchPortalItemInfo().getOrThrow()


        // update average ratings and ratings count
        _averageRating = coreItem.averageRating
        // Only these two values are copied from the re-fetched core item. That item is then
        // dropped, and this item's other properties keep their earlier values.
        _ratingCount = coreItem.ratingCount
    }

    /**
     * Provides a method for fetching the comments associated with a portal item.
     *
     * @return a [Result] containing the list of portal item comments if successful, otherwise an [Exception]
     */
    public suspend fun fetchComments(): Result<List<PortalItemComment>> = runCatchingCancellable {
        // fetch the response as a string
        val responseString = PortalItemCommentsRequest(portal.url, itemId).response().getOrThrow()

        // decode the response string to an object
        return@runCatchingCancellable json.decodeFromString(PortalItemComments.serializer(), responseString).comments
    }

    /**
     * Provides a method for fetching the groups associated with a portal item.
     *
     * @return a [Result] containing the [PortalItemGroups] if successful, otherwise an [Exception]
     */
    public suspend fun fetchGroups(): Result<PortalItemGroups> = runCatchingCancellable {
        val responseString = PortalItemGroupsRequest(portal.url, itemId).response().getOrThrow()

        val portalItemGroups = json.decodeFromString(
            PortalItemGroups.serializer(),
            responseString
        )
        // portal.url in the request above initialized _portal, so this lateinit read is safe. The
        // groups get the same Portal wrapper as this item.
        portalItemGroups.portal = _portal

        return@runCatchingCancellable portalItemGroups
    }

    /**
     * Fetches the item information from the portal and creates a new core item from it.
     *
     * @return a [Result] containing the fetched [CorePortalItem] if successful, otherwise an [Exception]
     */
    internal suspend fun fetchPortalItemInfo(): Result<CorePortalItem> = runCatchingCancellable {
        val responseString = PortalItemInfoRequest(portal.url, itemId).response().getOrThrow()

        // This builds a separate core item from the response JSON. It is not cached with Factory
        // and does not replace corePortalItem.
        return@runCatchingCancellable CorePortalItem(responseString, portal.corePortal)
    }


    /**
     * Unshares the portal item and any groups that have the portal item shared to them.
     *
     * @return a [Result] that either indicates success or an error if it failed.
     */
    public suspend fun unshare(): Result<Unit> = runCatchingCancellable {
        // ensure the item is loaded
        load().getOrThrow()

        // unshare the item from everyone and the organization
        shareWith(everyone = false, organization = false).getOrThrow()

        // get the portal item sharing information
        val responseString2 = PortalUserItemRequest(portal.url, this@PortalItem).response().getOrThrow()
        val sharingInfo = json.decodeFromString(
            PortalUserItemSharingResult.serializer(), responseString2
        )
        // Without sharing info, the call ends here. Access is not updated and no group is
        // unshared.
        val sharing = sharingInfo.sharing ?: return@runCatchingCancellable

        // update access
        _portalAccess = sharing.access

        // unshare the item from all groups
        if(sharing.groups.isEmpty()) return@runCatchingCancellable

        // Access was already updated above, so it stays updated even if this group step fails. The
        // decode fails the call on an unexpected body, and the not-unshared-from list is not
        // returned.
        PortalUserItemUnshareRequest(portal.url, this@PortalItem, sharing.groups).response().mapCatching { responseData ->
            json.decodeFromString(PortalItemUnshareResult.serializer(), responseData)
        }.getOrThrow()
    }

    /**
     * Shares this portal item with everyone and/or its organization.
     *
     * @param everyone If `true`, the item will be shared with everyone (public).
     * @param organization If `true`, the item will be shared with the organization.
     * The default is `false`.
     *
     * @return a [Result] that either indicates success or an [Exception] if it failed.
     */
    public suspend fun shareWith(
        everyone: Boolean,
        organization: Boolean = false
    ): Result<Unit> = runCatchingCancellable {
        // ensure the item is loaded
        load().getOrThrow()

        // runIfEditingAllowed yields a Result. The outer getOrThrow rethrows a license refusal,
        // and the inner one rethrows a request failure, so both end up in the returned Result. The
        // response body is not decoded, so any non-error response counts as success.
        ArcGISEnvironment.license.runIfEditingAllowed {
            PortalUserItemShareRequest(portal.url, this@PortalItem, everyone, organization, emptyList()).response().getOrThrow()
        }.getOrThrow()
    }

    /**
     * Shares the portal item with the given groups.
     *
     * @param groups One or more PortalGroup objects.
     *
     * @return a [Result] containing a list of the [PortalGroup]s the [PortalItem] was not shared with if successful, otherwise an [Exception].
     */
    public suspend fun shareWithGroups(
        groups: Iterable<PortalGroup>
    ): Result<List<PortalGroup>> = runCatchingCancellable {
        // return if groups is empty
        if (groups.toList().isEmpty()) return@runCatchingCancellable emptyList()

        // ensure the item is loaded
        load().getOrThrow()

        // This is reached only for non-empty groups. An empty input returns before load and before
        // the license check.
        ArcGISEnvironment.license.runIfEditingAllowed {
            val portalUrl = portal.url
            PortalUserItemShareRequest(portalUrl, this@PortalItem, groupIds = groups.map { it.id }).response().mapCatching { responseString ->
                val result = json.decodeFromString(PortalItemShareResult.serializer(), responseString)
                // the groups the item could not be shared with
                groups.filter { group -> result.notSharedWith.any { it == group.id } }
            }.getOrThrow()
        }.getOrThrow()
    }

    /**
     * Unshares the portal item from the given groups.
     *
     * @param groups One or more PortalGroup objects.
     *
     * @return a [Result] containing a list of the [PortalGroup]s the [PortalItem] was not unshared from if successful, otherwise an [Exception].
     */
    public suspend fun unshareGroups(
        groups: Iterable<PortalGroup>
    ): Result<List<PortalGroup>> = runCatchingCancellable {
        // return if groups is empty
        if (groups.toList().isEmpty()) return@runCatchingCancellable emptyList()

        // ensure the item is loaded
        load().getOrThrow()

        // This is reached only for non-empty groups. An empty input returns before load and before
        // the license check.
        ArcGISEnvironment.license.runIfEditingAllowed {
            val portalUrl = portal.url
            PortalUserItemUnshareRequest(portalUrl, this@PortalItem, groups.map { it.id }).response().mapCatching { responseString ->
                val result = json.decodeFromString(PortalItemUnshareResult.serializer(), responseString)
                // the groups the item could not be unshared from
                groups.filter { group -> result.notUnsharedFrom.any { it == group.id } }
            }.getOrThrow()
        }.getOrThrow()
    }

    /**
     * Updates the content of a portal item.
     *
     * @param contentParameters properties to update outlined by [PortalItemContentParameters]
     */
    public suspend fun updateContent(
        contentParameters: PortalItemContentParameters,
    ): Result<Unit> = runCatchingCancellable {
        // ensure the item is loaded
        load().getOrThrow()

        // updateContentResult decodes the response and fails when the portal reports no success.
        ArcGISEnvironment.license.runIfEditingAllowed {
            updateContentResult(contentParameters).getOrThrow()
        }.getOrThrow()
    }

    /**
     * Updates the information associated with the portal item to the [Portal] via the
     * [portal] property.
     *
     * @return a [Result] that either indicates success or an [Exception] if failed
     */
    override suspend fun updateItemProperties(): Result<Unit> = runCatchingCancellable {
        // ensure the item is loaded
        load().getOrThrow()

        ArcGISEnvironment.license.runIfEditingAllowed {
            PortalUserUpdateItemRequest(portal.url, owner, this@PortalItem).response().mapCatching { responseString ->
                val userJson = PortalUser.json
                // The same body is decoded twice, first for the success flag and then for the
                // error. If the body reports failure but has no error object, the second decode
                // throws a serialization exception instead of the service exception.
                if (!userJson.decodeFromString(PortalItemAddUpdateResult.serializer(), responseString).success) {
                    val updateError = userJson.decodeFromString(PortalItemAddUpdateError.serializer(), responseString)
                    // The service exception carries the portal's message, its code and its details
                    // joined into one string.
                    throw Portal.createServiceException(
                        "Failed to update the PortalItem: " + updateError.error.message,
                        updateError.error.code,
                        updateError.error.details.joinToString()
                    )
                }
            }.getOrThrow()
        }.getOrThrow()
    }

    /**
     * Fetches the sharing information of this PortalItem and updates its [access].
     */
    internal suspend fun updateAccessProperty() {
        // Unlike the public methods, this is not wrapped in a Result. Request and decode failures
        // propagate to the caller as exceptions.
        val responseString2 = PortalUserItemRequest(portal.url, this@PortalItem).response().getOrThrow()
        val sharingInfo = json.decodeFromString(
            PortalUserItemSharingResult.serializer(), responseString2
        )
        val sharing = sharingInfo.sharing

        // if sharing is null, access is unknown
        val access = sharing?.access ?: PortalAccess.unknownCase("Unknown")

        // update access
        _portalAccess = access
    }

    public companion object {
        /**
         * Creates a [PortalItem] from a JSON string. The [Portal] provided via the argument is used
         * as a context to the new [PortalItem].
         *
         * @param json the json to initialize core object tree with.
         * @param portal used as context to the new [PortalItem] object
         *
         * @return instance of this [PortalItem] or `null` if a [PortalItem] could not be initialized.
         */
        public fun fromJsonOrNull(json: String, portal: Portal) : PortalItem? {
            // Any Throwable from parsing or core construction becomes null, so the cause is not
            // available to the caller.
            return try {
                PortalItem(json, portal)
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Factory for creating a [PortalItem] from another type
     */
    public object Factory : WrapperCachingFactory<CorePortalItem, PortalItem>(
        { corePortalItem, _ -> PortalItem(corePortalItem, false) }
    )
}
