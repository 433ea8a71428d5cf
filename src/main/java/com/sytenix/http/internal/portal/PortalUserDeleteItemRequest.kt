/*
 * Deletes a user's portal item with a POST, addressing it under its folder when the item has one.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem

/**
 * A [PortalRequest] to delete an item from a portal user folder
 */
internal class PortalUserDeleteItemRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem
) : PortalRequest(baseUrl) {

  /**
   * Computed once at construction, so a later change to the item's folderId does not alter this
   * route.
   */
  override val route: String =
    if (portalItem.folderId.isNullOrEmpty()) {
      "content/users/$username/items/${portalItem.itemId}/delete"
    } else {
      "content/users/$username/${portalItem.folderId}/items/${portalItem.itemId}/delete"
    }

  override val httpOperation: HttpOperation
    get() = HttpOperation.Post


}
