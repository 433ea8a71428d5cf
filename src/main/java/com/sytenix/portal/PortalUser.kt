package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.UnitSystem
import com.sytenix.http.internal.portal.PortalUserContentRequest
import com.sytenix.http.internal.portal.PortalUserCreateFolderRequest
import com.sytenix.http.internal.portal.PortalUserDeleteFolderRequest
import com.sytenix.http.internal.portal.PortalUserDeleteItemRequest
import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.PortalUserItemUnshareRequest
import com.sytenix.http.internal.portal.PortalUserMoveItemRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CoreErrorType
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.internal.PortalItemMoveDeleteResult
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalUserCreateDeleteFolderResult
import com.sytenix.portal.internal.PortalUserDeleteItemResult
import kotlinx.serialization.json.Json
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Defines an ArcGIS Portal User and encapsulates access to the information contained in a
 * Portal user's profile. Can be used to retrieve the user profile's details, define access to
 * items in the content hub, and interact with the user's owned and favorite items.
 *
 * @property portal The [Portal] associated with this user.
 * @property username The user's username.
 */
public class PortalUser internal constructor(
    public val portal: Portal,
    public val username: String,
    private val loadableData: LoadableImplWithData<PortalUserLoadableData>
) : Loadable,
    JsonSerializable {
    /**
     * Creates an instance of [PortalUser] with the given [portal] and [username].
     *
     * @param portal the [Portal] this user is associated with
     * @param username the user's username
     */
    public constructor(portal: Portal, username: String) : this(
        portal,
        username,
        LoadableImplWithData.createForPortalUser(portal.url, username),
    )

    /**
     * The load status of this user.
     */
    override val loadStatus get() = loadableData.loadStatus

    /**
     * The portal user's access privileges.
     */
    public val access: PortalAccess? get() = loadableData.getOrNull()?.access

    /**
     * The portal user's email address.
     */
    public val email: String get() = loadableData.getOrNull()?.email.orEmpty()

    /**
     * The portal user's full name.
     */
    public val fullName: String get() = loadableData.getOrNull()?.fullName.orEmpty()

    /**
     * The portal user's description.
     */
    public val description: String get() = loadableData.getOrNull()?.description.orEmpty()

    /**
     * The portal user's thumbnail.
     */
    public val thumbnail: LoadableImage?
        get() = loadableData.getOrNull()?.thumbnail

    /**
     * The date the user was created.
     */
    public val creationDate: Instant? get() = loadableData.getOrNull()?.created

    /**
     * The date the user information was last modified.
     */
    public val modificationDate: Instant? get() = loadableData.getOrNull()?.modified

    /**
     * The portal user's organization ID.
     */
    public val organizationId: String get() = loadableData.getOrNull()?.orgId.orEmpty()

    /**
     * The portal user's favorites group ID.
     */
    public val favoritesGroupId: String get() = loadableData.getOrNull()?.favGroupId.orEmpty()

    /**
     * The portal user's unit system.
     */
    public val units: UnitSystem? get() = loadableData.getOrNull()?.units

    /**
     * The portal user's tags.
     */
    public val tags: List<String> get() = loadableData.getOrNull()?.tags.orEmpty()

    /**
     * The groups the portal user belongs to. Empty if no group data is available.
     */
    public val groups: List<PortalGroup>
        get() = loadableData.getOrNull()?.groups?.map {
            // The stored group data is mapped again on every read of this property.
            return@map it.toPortalGroup(portal)
        }.orEmpty()

    /**
     * The portal user's role.
     */
    public val role: PortalUserRole? get() = loadableData.getOrNull()?.role

    /**
     * The user's privileges.
     */
    public val privileges: List<PortalPrivilege> get() = loadableData.getOrNull()?.privileges.orEmpty()

    /**
     * Loads the user asynchronously.
     *
     * Returns a [Result] with value [Unit] if successful.
     *
     * @see retryLoad to retry loading after failure
     */
    override suspend fun load(): Result<Unit> = loadableData.load()

    /**
     * Retries loading the user asynchronously.
     */
    override suspend fun retryLoad(): Result<Unit> = loadableData.retryLoad()

    /**
     * Cancels loading the instance.
     */
    override fun cancelLoad() = loadableData.cancelLoad()

    /**
     * Returns a JSON string representing the object, or an empty string if no data is available.
     */
    override fun toJson(): String {
        // Before data is available this returns an empty string, not JSON.
        return loadableData.getOrNull()?.toJson().orEmpty()
    }

    /**
     * Creates a new folder in the user's content directory.
     *
     * If editing is not allowed by [ArcGISEnvironment.license] the returned result will be an error.
     *
     * @param title the folder name
     * @return a [Result] containing the [PortalFolder] if successful.
     */
    public suspend fun createFolder(title: String): Result<PortalFolder> =
        ArcGISEnvironment.license.runIfEditingAllowed {
            // The folder is created under this user's username, not under any username stored on a
            // folder.
            PortalUserCreateFolderRequest(portal.url, username, title)
                .response().mapCatching { result ->
                    with(json) {
                        decodeFromString(
                            PortalUserCreateDeleteFolderResult.serializer(),
                            result
                        )
                    }.let {
                        // A response that decodes without error but reports failure is still
                        // turned into an error, so the folder below is never returned on failure.
                        if (!it.success) {
                            throw Portal.createServiceException(
                                "Failed to create folder $title for user $username."
                            )
                        }
                        it.folder
                    }
                }.getOrThrow()
        }

    /**
     * Deletes the folder in the user's content directory.
     *
     * If editing is not allowed by [ArcGISEnvironment.license] the returned result will be an error.
     *
     * @param folder that will be deleted
     * @return a [Result] containing [Unit] if successful.
     */
    public suspend fun deleteFolder(folder: PortalFolder): Result<Unit> =
        ArcGISEnvironment.license.runIfEditingAllowed {
            // The request uses the folder's own username, not this user's username, so the delete
            // targets the folder's owner.
            PortalUserDeleteFolderRequest(portal.url, folder.username, folder.folderId)
                .response().mapCatching { result ->
                    with(json) {
                        decodeFromString(
                            PortalUserCreateDeleteFolderResult.serializer(),
                            result
                        )
                    }.let {
                        // Only the success flag is checked; nothing else in the response is read.
                        if (!it.success) {
                            throw Portal.createServiceException(
                                "Failed to delete folder ${folder.title} for user ${folder.username}."
                            )
                        }
                    }
                }.getOrThrow()
        }

    /**
     * Fetches the user content for the portal's root folder. The [portal] is loaded first.
     *
     * @return the [PortalUserContent]
     */
    public suspend fun fetchContent(): Result<PortalUserContent> = runCatching {
        // If the portal fails to load, the fetch fails before any content request is sent.
        portal.load().getOrThrow()

        // Each item is decoded against this user's portal, set as the serializer's resource, so one bad
        // item fails the whole fetch.
        PortalUserContentRequest(portal.url, username)
            .response()
            .getOrThrow().let { response ->

                json.decodeFromStringWithLockingStringSerializer(
                    PortalUserContent.serializer(), response, PortalItemStringSerializer,
                    { value ->
                        value.resource = portal
                    }
                )
            }
    }.onFailure {
        // Cancellation is propagated instead of being returned as a failure.
        if (it is CancellationException) throw it
    }

    /**
     * Fetches the user content for the folder with the given [folderId]. The [portal] is loaded
     * first.
     *
     * @param folderId the ID of a folder in the Portal user profile
     * @return the [List] of [PortalItem]s for the folder with id [folderId]
     */
    public suspend fun fetchContentInFolder(folderId: String): Result<List<PortalItem>> =
        runCatching {
            portal.load().getOrThrow()

            // Only the items of the folder are returned; the rest of the decoded content is
            // discarded.
            PortalUserContentRequest(portal.url, username, folderId).response()
                .getOrThrow().let { response ->

                    json.decodeFromStringWithLockingStringSerializer(
                        PortalUserContent.serializer(), response, PortalItemStringSerializer,
                        { value ->
                            value.resource = portal
                        }
                    )
                }
                .items
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Moves the given [portalItem] to the [toFolder]. To move the [portalItem] to the root folder,
     * use `null` for the [toFolder] argument.
     *
     * If editing is not allowed by [ArcGISEnvironment.license] the returned result will be an error.
     *
     * @param portalItem to move
     * @param toFolder the folder to which you would like the item moved. If [toFolder] is `null`
     * moves the [portalItem] to the root folder.
     * @return a [Result] containing [Unit] if successful or error result
     */
    public suspend fun movePortalItem(portalItem: PortalItem, toFolder: PortalFolder? = null): Result<Unit> =
        ArcGISEnvironment.license.runIfEditingAllowed {
            // Unlike movePortalItems, this passes on the failure from moveItem unchanged, so the
            // service error code and message reach the caller.
            moveItem(portalItem, toFolder).getOrThrow()
        }

    /**
     * Moves all [portalItems] to the [toFolder]. To move the items to the root folder, use `null`
     * for the [toFolder] argument.
     *
     * If editing is not allowed by [ArcGISEnvironment.license] the returned result will be an error.
     *
     * @param portalItems to move
     * @param toFolder the folder to which you would like the items moved. If [toFolder] is null
     * move the [portalItems] to the root folder.
     * @return a [Result] containing [List] of [PortalItemMoveError]s
     */
    public suspend fun movePortalItems(
        portalItems: Iterable<PortalItem>,
        toFolder: PortalFolder? = null
    ): Result<List<PortalItemMoveError>> =
        ArcGISEnvironment.license.runIfEditingAllowed {
            require(portalItems.any()) {
                "portalItems must contain at least one PortalItem"
            }

            // An empty iterable is rejected before any request is sent, so no item is moved.
            portalItems.forEach { portalItem ->
                val moveResult = moveItem(portalItem, toFolder)
                if (moveResult.isFailure) {
                    // The failure from moveItem, including its service error code and message, is
                    // replaced here by a generic service exception that names only the item and
                    // the target folder.
                    throw Portal.createServiceException(
                        "Failed to move portal item with ID ${portalItem.itemId} to the folder $toFolder."
                    )
                }
            }
            // A successful run always returns an empty list. Any failed move ends the call as an
            // error instead of adding an entry.
            emptyList<PortalItemMoveError>()
        }

    /**
     * Uploads a new item to the current user's content.
     *
     * If the [portalItem] is not in the [LoadStatus.NotLoaded] state, then this will result in an
     * error.
     *
     * If editing is not allowed by [ArcGISEnvironment.license] the returned result will be an error.
     *
     * @param portalItem the item to add
     * @param contentParameters the item content parameters. See [PortalItemContentParameters]
     * @param portalFolder the folder to add [portalItem] to; if `null` the [portalItem] is added to
     * the root folder.
     * @return a [Result] containing [Unit] if successful.
     */
    public suspend fun addPortalItem(
        portalItem: PortalItem,
        contentParameters: PortalItemContentParameters,
        portalFolder: PortalFolder? = null
    ): Result<Unit> = runCatching {
        // The load status is checked before the license. A loaded item therefore fails even when
        // editing is allowed, and no content is uploaded.
        if (portalItem.loadStatus.value != LoadStatus.NotLoaded) {
            throw Throwable("The PortalItem to be added to the Portal must not be loaded.")
        }

        // runIfEditingAllowed returns a Result. Calling getOrThrow turns a license or upload
        // failure into this function's failure.
        ArcGISEnvironment.license.runIfEditingAllowed {
            addPortalItemContent(contentParameters, portalItem, portalFolder)
        }.getOrThrow()

        // The explicit Unit makes the runCatching block produce Result<Unit> whatever the block
        // before it returned.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes the given [portalItem] from the current user's Portal content.
     *
     * @param portalItem the [PortalItem] to delete
     * @return a [Result] containing [Unit] if successful.
     */
    public suspend fun deletePortalItem(
        portalItem: PortalItem
    ): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
        // Unlike the favorites methods, deleting does not load the portal first.
        deleteItem(portalItem).getOrThrow()
    }

    /**
     * Adds the [PortalItem] to the user's favorites by sharing it with the favorites group.
     *
     * @param portalItem the [PortalItem] to add
     * @return a [Result] containing [Unit] if successful.
     */
    public suspend fun addToFavorites(portalItem: PortalItem): Result<Unit> = runCatching {
        // Only the portal is loaded here, not this user. favoritesGroupId is read from this user's
        // loaded data, so it is only filled in once the user has been loaded.
        portal.load().getOrThrow()

        PortalUserItemShareRequest(
            portal.url,
            portalItem,
            false,
            true,
            listOf(favoritesGroupId)
        ).response().mapCatching { result ->
            with(json) {
                decodeFromString(PortalItemShareResult.serializer(), result)
            }.let {
                // Success is judged only by whether the favorites group ID is missing from
                // notSharedWith. No other field of the response is checked.
                if (it.notSharedWith.contains(favoritesGroupId)) {
                    throw Portal.createServiceException("Failed to add the portal item to favorites folder.")
                }
            }
            // The item's access property is refreshed only after the share has been confirmed. If
            // the check above throws, it is skipped.
            portalItem.updateAccessProperty()
        }.getOrThrow()

        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Removes a [PortalItem] from the user's favorites by unsharing it from the favorites group.
     *
     * @param portalItem the [PortalItem] to remove
     * @return a [Result] containing [Unit] if successful.
     */
    public suspend fun removeFromFavorites(portalItem: PortalItem): Result<Unit> = runCatching {
        portal.load().getOrThrow()

        PortalUserItemUnshareRequest(
            portal.url,
            portalItem,
            listOf(favoritesGroupId)
        ).response().mapCatching { result ->
            with(json) {
                decodeFromString(PortalItemUnshareResult.serializer(), result)
            }.let {
                // Success is judged only by whether the favorites group ID is missing from
                // notUnsharedFrom.
                if (it.notUnsharedFrom.contains(favoritesGroupId)) {
                    throw Portal.createServiceException("Failed to remove the portal item from favorites folder.")
                }
            }

            // The access property is refreshed only after the unshare has been confirmed.
            portalItem.updateAccessProperty()
        }.getOrThrow()

        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetches whether the given [PortalItem] is a favorite of this user.
     *
     * @param portalItem the [PortalItem] to check
     * @return a [Result] containing [Boolean] if successful.
     */
    public suspend fun fetchFavoritesStatus(portalItem: PortalItem): Result<Boolean> =
        runCatching {
            // This loads this user rather than the portal, so favoritesGroupId comes from loaded
            // data before it is compared.
            load().getOrThrow()
            // Only the admins list of the item's groups is searched for the favorites group.
            portalItem.fetchGroups().getOrThrow().admins.any { it.id == favoritesGroupId }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Moves the given [portalItem] to the [toFolder]. To move the [portalItem] to the root
     * folder, use null for the [toFolder] argument.
     *
     * @param portalItem the item to move
     * @param toFolder the folder to move the item to; if null move the [portalItem] to the root
     * folder.
     */
    internal suspend fun moveItem(portalItem: PortalItem, toFolder: PortalFolder?): Result<Unit> {
        // Failures come back as a Result instead of being thrown, so callers can choose to stop or
        // go on. Cancellation is still rethrown.
        return runCatching {
            val request = if (toFolder != null) {
                PortalUserMoveItemRequest(portal.url, username, portalItem, toFolder.folderId)
            } else {
                // With no folder ID the request targets the root folder.
                PortalUserMoveItemRequest(portal.url, username, portalItem)
            }
            request
                .response().mapCatching { result ->
                    with(json) {
                        decodeFromString(PortalItemMoveDeleteResult.serializer(), result)
                    }.let {
                        if (!it.success) {
                            throw Portal.createServiceException(
                                "Failed to move portal item with ID ${portalItem.itemId} to folder $toFolder.",
                                it.error?.code ?: CoreErrorType.UNKNOWN.value,
                                it.error?.message
                            )
                        }
                    }
                }.getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Deletes the item from the user's content directory.
     *
     * @param portalItem the [PortalItem] to delete
     * @return a [Result] containing [Unit] if successful.
     */
    internal suspend fun deleteItem(portalItem: PortalItem): Result<Unit> = runCatching {
        PortalUserDeleteItemRequest(portal.url, username, portalItem)
            .response().mapCatching { result ->
                with(json) {
                    decodeFromString(PortalUserDeleteItemResult.serializer(), result)
                }.let {
                    // Only the response's success flag decides the outcome.
                    if (!it.success) {
                        throw Portal.createServiceException(
                            "Failed to delete portal item with ID ${portalItem.itemId} for user $username."
                        )
                    }
                }
            }.getOrThrow()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Sets the PortalItem's ID and folder ID and loads it.
     *
     * @param portalItem the [PortalItem] to reload
     * @param itemId the item's ID
     * @param folderId the folder ID to reside in
     */
    internal suspend fun reloadPortalItem(
        portalItem: PortalItem,
        itemId: String,
        folderId: String?
    ) {
        // The ID and folder ID are set before load so that the load uses the new values.
        portalItem.itemId = itemId
        portalItem.folderId = folderId
        // A load failure is thrown to the caller rather than returned as a Result.
        portalItem.load().getOrThrow()
    }

    public companion object {
        /**
         * Unknown keys are ignored so that extra fields in service responses do not make decoding
         * fail. This one instance is shared by all users and is exposed through getJson.
         */
        internal val json = Json { ignoreUnknownKeys = true }

        /**
         * Create a [PortalUser] from a JSON string or `null` if the string is not valid for the
         * [PortalUser].
         *
         * @param encodedString the encoded string representing the [PortalUser]
         * @param portal the [Portal] the user is associated with
         */
        public fun fromJsonOrNull(encodedString: String, portal: Portal): PortalUser? {
            // Invalid JSON gives null instead of throwing.
            val loadableData = PortalUserLoadableData.fromJsonOrNull(encodedString)
                ?: return null

            // The username is taken from the decoded data, not supplied by the caller, and the
            // data is wrapped directly instead of being requested from the portal.
            return PortalUser(portal, loadableData.username, LoadableImplWithData(loadableData))
        }

        @JvmName("jsonInstance")
        internal fun getJson() = json
    }
}

/**
 * Creates a new [PortalUser] instance with loaded content from the [PortalUserLoadableData].
 */
internal fun PortalUserLoadableData.toPortalUser(portal:  Portal) : PortalUser {
    // The same username goes to both the user and its loadable state, alongside the portal URL.
    return PortalUser(
        portal = portal,
        username = this.username,
        loadableData = LoadableImplWithData.createForPortalUser(
            portal.url,
            user = this.username,
            initialLoadableData = this
        )
    )
}
