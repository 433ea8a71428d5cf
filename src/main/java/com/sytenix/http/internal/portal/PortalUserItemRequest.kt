/*
 * Fetches a portal item's details through its owner's content route, taking owner, folder and id
 * from the item itself.
 */
package com.sytenix.http.internal.portal

import com.sytenix.mapping.PortalItem

/**
 * A [PortalRequest] for getting information about a PortalItem.
 */
internal class PortalUserItemRequest(baseUrl: String, private val portalItem: PortalItem) :
  PortalRequest(baseUrl) {

  override val route: String
    get() {
      // Recomputed on each read, so the route follows the item's current folder.
      return if (portalItem.folderId.isNullOrEmpty()) {
        "content/users/${portalItem.owner}/items/${portalItem.itemId}"
      } else {
        "content/users/${portalItem.owner}/${portalItem.folderId}/items/${portalItem.itemId}"
      }
    }

}
