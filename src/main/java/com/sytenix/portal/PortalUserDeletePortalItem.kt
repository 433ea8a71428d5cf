package com.sytenix.portal

import com.sytenix.mapping.PortalItem

/**
 * Deletes the given [portalItem] from the portal.
 */
internal suspend fun PortalUser.deletePortalItemContent(portalItem: PortalItem) {
    // A load failure throws here, so deletion runs only on a loaded item.
    portalItem.load().getOrThrow()
    deleteItem(portalItem).getOrThrow()
}
