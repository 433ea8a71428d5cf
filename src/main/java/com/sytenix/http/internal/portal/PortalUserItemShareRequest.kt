/*
 * Builds a POST to the share endpoint for one item, addressed by the item's owner and, when set,
 * its folder. The route getter rebuilds the path from the item on every read. The share targets
 * are appended once, at construction, to the parameter list the base request supplies.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem

/**
 * A request that shares a [PortalItem] with groups, or with everyone and the organization.
 */
internal class PortalUserItemShareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val shareWithEveryone: Boolean = false,
    private val shareWithOrg: Boolean = false,
    private val groupIds: List<String> = emptyList()
) : PortalRequest(baseUrl) {

    /**
     * A null or empty folderId gives the owner's root path; otherwise the folder segment sits
     * between the owner and "items".
     */
    override val route: String
        get() = if (portalItem.folderId.isNullOrEmpty())
            "content/users/${portalItem.owner}/items/${portalItem.itemId}/share"
        else
            "content/users/${portalItem.owner}/${portalItem.folderId}/items/${portalItem.itemId}/share"

    override val httpOperation: HttpOperation = HttpOperation.Post

    override val parameters: MutableList<RequestParameter> = super.parameters.apply {
        // Group sharing and everyone/org sharing are exclusive here: with at least one group id,
        // the everyone and org flags are not sent at all, whatever their values.
        if (groupIds.isNotEmpty()) {
            add(
                RequestParameter(
                    name = "groups",
                    value = groupIds.joinToString(",")
                )
            )
        } else {
            add(
                RequestParameter(
                    name = "everyone",
                    value = shareWithEveryone.toString()
                )
            )
            add(
                RequestParameter(
                    name = "org",
                    value = shareWithOrg.toString()
                )
            )
        }
    }
}
