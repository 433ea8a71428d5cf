package com.sytenix.http.internal.portal

/**
 * A class to handle the building of a request for a group.
 *
 * @property baseUrl The base URL of the Portal instance.
 * @property groupId The ID of the group to retrieve info for.
 */
internal class PortalGroupRequest(
    baseUrl: String,
    private val groupId: String
): PortalRequest(baseUrl) {

    // the group id is added to the end of the route
    override val route: String = "community/groups/$groupId"
}
