/*
 * Builds a request for the items related to one item, filtered by relationship types and a
 * direction.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.RequestParameter
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection

internal class RelatedPortalItemsRequest(
    baseUrl: String,
    itemId: String,
    private val relationships: Iterable<PortalItemRelationship>,
    private val direction: PortalItemRelationshipDirection
) : PortalRequest(baseUrl) {

    override val route: String = "content/items/$itemId/relatedItems"

    override val parameters: MutableList<RequestParameter> = super.parameters.apply {
        // The key depends on the count. Two relationships send relationshipTypes with their
        // encodings comma-joined, as in "a,b". One relationship, or none, uses the singular
        // relationshipType.
        val key =
            if (relationships.count() > 1) "relationshipTypes"
            else "relationshipType"
        add(RequestParameter(key, relationships.joinToString(",") { it.encoding }))
        add(RequestParameter("direction", direction.encoding))
    }
}
