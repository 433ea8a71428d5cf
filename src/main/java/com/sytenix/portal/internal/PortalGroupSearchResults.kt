/*
 * Decodes a portal group search response and turns it into a query result set. Missing total,
 * nextStart or results fields decode as 0, 1 or an empty list. Conversion pairs the original query
 * parameters with next-page parameters built from nextStart, and binds each group's data to the
 * given portal.
 */
package com.sytenix.portal.internal

import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalQueryParameters
import com.sytenix.portal.PortalQueryResultSet
import com.sytenix.portal.toPortalGroup
import kotlinx.serialization.Serializable

/**
 * [Serializable] JSON response of portal group search results.
 */
@Serializable
internal data class PortalGroupSearchResults(
    val total: Int = 0,
    val nextStart: Int = 1,
    val results: List<PortalGroupLoadableData> = emptyList()
) {
    /**
     * Converts [PortalGroupSearchResults] to a [PortalQueryResultSet] using the provided
     * [queryParameters].
     */
    fun toPortalQueryResultSet(
        queryParameters: PortalQueryParameters,
        portal: Portal
    ): PortalQueryResultSet<PortalGroup> {
        // Groups keep the response's order, and the original parameters travel with the result set
        // alongside those built for the following request.
        return PortalQueryResultSet(
            queryParameters,
            queryParameters.nextRequestParameters(nextStart),
            total,
            results.map { portalGroupData -> portalGroupData.toPortalGroup(portal) }.toList()
        )
    }
}
