package com.sytenix.http.internal.portal

import com.sytenix.httpcore.RequestParameter

/**
 * A class to handle the building of a request for portal items.
 *
 * @property baseUrl The base URL of the Portal instance.
 * @property searchParameters The list of request parameters to use such as a search query.
 * @property groupId The ID of the group that the portal items belong to. If null, searches all items on the portal instance.
 */
internal class PortalItemsSearchRequest(
    baseUrl: String,
    private val searchParameters: List<RequestParameter>,
    private val groupId: String? = null
) : PortalRequest(baseUrl) {

    // determine the route based on whether a group id is provided
    override val route: String
        get() = if (groupId == null) {
            // use the generic search endpoint
            "search"
        } else {
            // use the group specific search endpoint
            "content/groups/$groupId/search"
        }

    // add the search parameters to the list of request parameters
    override val parameters = super.parameters.apply {
        // The route tests groupId only for null, so an empty string still selects
        // content/groups/{groupId}/search. Search parameters follow f=json.
        addAll(searchParameters)
    }
}
