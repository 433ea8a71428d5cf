/*
 * Moves several items in one request by sending their IDs as one comma-joined string and the
 * target folder ID, with "/" used when no folder is given. The per-item results are decoded, and
 * only failed results that carry an error become move errors.
 */
package com.sytenix.portal

import com.sytenix.http.internal.portal.PortalUserMoveItemsRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalItemMoveDeleteResults

/**
 * Moves the given [portalItems] to the [toFolder].
 *
 * Items that failed to move and report an error are returned as [PortalItemMoveError]s.
 */
internal suspend fun PortalUser.movePortalItemsContent(
    portalItems: Iterable<PortalItem>,
    toFolder: PortalFolder?,
): List<PortalItemMoveError> {
    val itemIds = portalItems.map { it.itemId }
    val page = PortalUserMoveItemsRequest(
        baseUrl = portal.url,
        username = username,
        itemIds = itemIds.joinToString(","),
        toFolderId = toFolder?.folderId ?: "/"
    ).response().getOrThrow()
    val results = PortalUser.json.decodeFromString(
        PortalItemMoveDeleteResults.serializer(), page
    ).results
    // For results A (success), B (failed with error) and C (failed, no error), only B is returned;
    // C is dropped by mapNotNull.
    return results.filter { !it.success }.mapNotNull { result ->
        result.error?.let { error ->
            PortalItemMoveError(
                code = error.code,
                message = error.message,
                itemId = result.itemId
            )
        }
    }
}
