package com.sytenix.http.internal.portal

/**
 * A user request for a portal.
 */
internal class PortalUserRequest(
    baseUrl: String,
    private val user: String
) : PortalRequest(baseUrl) {

    /**
     * Unlike the content routes, this one is under "community". It keeps the base class's HTTP
     * operation.
     */
    override val route: String = "community/users/$user"
}
