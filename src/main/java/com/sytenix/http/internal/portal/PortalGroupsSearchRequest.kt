package com.sytenix.http.internal.portal

import com.sytenix.httpcore.RequestParameter

/**
 * A class to handle the building of a request for groups.
 *
 * @property baseUrl The base URL of the Portal instance.
 * @property searchParameters The list of request parameters to use such as a search query.
 */
internal class PortalGroupsSearchRequest(
    baseUrl: String,
    private val searchParameters: List<RequestParameter>
) : PortalRequest(baseUrl) {

    override val route = "community/groups"

    // add the search parameters to the list of request parameters
    override val parameters = super.parameters.apply {
        // Search parameters are appended as given, after f=json.
        addAll(searchParameters)
    }

}
