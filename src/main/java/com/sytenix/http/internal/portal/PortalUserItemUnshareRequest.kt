/*
 * Builds a POST to the unshare endpoint for one item, using the same owner-and-folder route shape
 * as sharing and a single groups parameter.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem

/**
 * A request that unshares a [PortalItem] with groups.
 */
internal class PortalUserItemUnshareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val groupIds: List<String> = emptyList()
) : PortalRequest(baseUrl) {

    override val route: String
        get() = if (portalItem.folderId.isNullOrEmpty())
            "content/users/${portalItem.owner}/items/${portalItem.itemId}/unshare"
        else
            "content/users/${portalItem.owner}/${portalItem.folderId}/items/${portalItem.itemId}/unshare"

    override val httpOperation: HttpOperation = HttpOperation.Post

    override val parameters: MutableList<RequestParameter> = super.parameters.apply {
        // Ids are comma-joined, so ["a", "b"] sends groups=a,b. The parameter is still added when
        // the list is empty.
        add(
            RequestParameter(
                name = "groups",
                value = groupIds.joinToString(",")
            )
        )
    }
}
