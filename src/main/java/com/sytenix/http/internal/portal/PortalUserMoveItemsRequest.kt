/*
 * Builds a POST that moves several of one user's items into a single target folder in one call.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter

/**
 * A move-items request for a portal user.
 */
internal class PortalUserMoveItemsRequest(
    baseUrl: String,
    private val username: String,
    private val itemIds: String,
    private val toFolderId: String = "/"
) : PortalRequest(baseUrl) {

    override val route: String = "content/users/$username/moveItems"

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    override val parameters: MutableList<RequestParameter> = super.parameters.apply {
        // itemIds is sent exactly as passed, with no splitting or joining done here. The folder
        // defaults to "/".
        add(RequestParameter("items", itemIds))
        add(RequestParameter("folder", toFolderId))
    }
}
