/*
 * Serializable result whose optional sharing block defaults to null when absent and pairs an
 * access value with group strings.
 */
package com.sytenix.portal.internal

import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalAccessSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PortalUserItemSharingResult(
    val sharing: Sharing? = null
) {

    /**
     * The access field is encoded through PortalAccessSerializer, and a missing groups entry
     * decodes to an empty list.
     */
    @Serializable
    internal data class Sharing(
        @Serializable(with = PortalAccessSerializer::class)
        val access: PortalAccess,
        val groups: List<String> = listOf()
    )
}
