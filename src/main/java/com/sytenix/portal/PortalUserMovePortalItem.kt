package com.sytenix.portal

import com.sytenix.mapping.PortalItem

/**
 * Moves the given [portalItem] to the [toFolder].
 */
internal suspend fun PortalUser.movePortalItemContent(
    portalItem: PortalItem,
    toFolder: PortalFolder?,
) {
    // A load failure throws here, so the move runs only on a loaded item.
    portalItem.load().getOrThrow()
    moveItem(portalItem, toFolder).getOrThrow()
}
