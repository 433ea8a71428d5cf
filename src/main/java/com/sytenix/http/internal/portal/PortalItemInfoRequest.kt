package com.sytenix.http.internal.portal

/**
 * A class to handle the building of a request for portal item information.
 *
 * @property baseUrl The base URL of the Portal instance to execute the request against.
 * @property itemId The id of the item.
 */
internal class PortalItemInfoRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(baseUrl) {

    // the item id is added to the end of the route
    override val route: String = "content/items/$itemId"
}
