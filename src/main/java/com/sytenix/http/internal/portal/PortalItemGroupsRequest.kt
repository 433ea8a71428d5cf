package com.sytenix.http.internal.portal

/**
 * A class to handle the building of a request to retrieve groups for a portal item.
 *
 * @property baseUrl The base URL of the Portal instance.
 * @property itemId The id of the item to retrieve groups for.
 */
internal class PortalItemGroupsRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(baseUrl) {

    // the item id is added to the end of the route
    override val route: String = "content/items/$itemId/groups"
}
