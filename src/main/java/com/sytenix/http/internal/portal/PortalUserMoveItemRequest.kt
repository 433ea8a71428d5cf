/*
 * Builds a POST that moves one item into another folder, addressed by the given username rather
 * than by the item's owner.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem

/**
 * A move-item request for a portal user.
 */
internal class PortalUserMoveItemRequest(
    baseUrl: String,
    private val username: String,
    private val portalItem: PortalItem,
    private val toFolderId: String = "/"
) : PortalRequest(baseUrl) {

    /**
     * The route is computed once, at construction. The folder segment is included only when the
     * item's folderId is non-empty.
     */
    override val route: String =
        if (portalItem.folderId.isNullOrEmpty())
            "content/users/$username/items/${portalItem.itemId}/move"
        else
            "content/users/$username/${portalItem.folderId}/items/${portalItem.itemId}/move"

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    override val parameters: MutableList<RequestParameter> = super.parameters.apply {
        // The target folder defaults to "/" when none is given.
        add(RequestParameter("folder", toFolderId))
    }
}
