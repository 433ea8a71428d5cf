package com.sytenix.http.internal.portal

/**
 * A class to handle the building of a portal item comments request.
 *
 * @property baseUrl The base URL of the Portal instance.
 * @property itemId The id of the item to retrieve comments for.
 */
internal class PortalItemCommentsRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(baseUrl) {

    // the item id is added to the end of the route
    override val route: String = "content/items/$itemId/comments"
}
