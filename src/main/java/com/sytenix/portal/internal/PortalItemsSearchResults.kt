package com.sytenix.portal.internal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemListSerializer
import kotlinx.serialization.Serializable

/**
 * Represents portal item search results.
 *
 * @param total The total items found
 * @param nextStart The start position of the next search.
 * */
@Serializable
internal data class PortalItemsSearchResults(val total: Int, val nextStart: Int) {
    /**
     * Declared outside the constructor but still serialized, using the custom list serializer;
     * stays empty when the response has no results.
     */
    @Serializable(PortalItemListSerializer::class)
    val results: MutableList<PortalItem> = mutableListOf()
}
