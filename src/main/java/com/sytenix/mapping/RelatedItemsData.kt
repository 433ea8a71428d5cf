/*
 * Holds related portal items in one serializable object; PortalItemListSerializer handles the
 * list.
 */
package com.sytenix.mapping

import kotlinx.serialization.Serializable

@Serializable
internal data class RelatedItemsData(
    @Serializable(with = PortalItemListSerializer::class)
    val relatedItems: List<PortalItem>
)
