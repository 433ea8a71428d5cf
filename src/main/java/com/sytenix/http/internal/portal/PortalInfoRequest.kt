package com.sytenix.http.internal.portal

import com.sytenix.httpcore.RequestParameter
import com.sytenix.portal.Portal

/**
 * A class to handle the building of a request for portal info.
 *
 * @param baseUrl The base URL of the Portal instance.
 * @param connection The connection type of the Portal instance.
 */
internal class PortalInfoRequest(
    baseUrl: String,
    connection: Portal.Connection = Portal.Connection.Anonymous,
    private val culture: String = "en-US"
) : PortalRequest(baseUrl, connection) {

    /**
     * Relative to sharing/rest, so the URL becomes baseUrl/sharing/rest/portals/self.
     */
    override val route = "portals/self"

    // add the culture to the list of parameters
    override val parameters = super.parameters.apply {
        // Sends "en-US" when no culture is passed.
        add(RequestParameter("culture", culture))
    }
}
