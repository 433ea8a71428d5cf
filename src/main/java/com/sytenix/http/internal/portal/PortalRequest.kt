package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.httpcore.RequestParameter
import com.sytenix.internal.jni.CoreURLUtils
import com.sytenix.portal.Portal

/**
 * A class to handle the building of a Portal API request.
 *
 * @param url The URL of the Portal instance.
 * @param connection The connection type of the Portal instance.
 */
internal sealed class PortalRequest(
    url: String,
    val connection: Portal.Connection = Portal.Connection.Anonymous
) : Request() {

    // The base url defined comprised of the base server context
    // ie. http://www.arcgis.com from http://www.arcgis.com/sharing/rest/portals/self
    val baseUrl: String = CoreURLUtils.getServerContext(url)

    // The url route to use based on the implementation of the concrete classes.
    abstract val route: String

    // override the url property, adding the portal API base url and the implemented route
    override val url: String
        get() = "$baseUrl/sharing/rest/$route"

    // add the required "f" parameter to all requests
    override val parameters = super.parameters.apply {
        // Runs in the base initializer, so f=json is always first. Subclasses that extend
        // super.parameters append after it, e.g. PortalInfoRequest yields f=json, culture.
        add(RequestParameter("f","json"))
    }
}
