/*
 * Adds a portal item whose content is JSON text, sent as a "text" form field alongside the
 * parent's item fields.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemJsonContentParameters

internal class PortalUserAddItemWithTextRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val contentParameters: PortalItemJsonContentParameters,
  private val folderId: String? = "",
  private val isUpdating: Boolean = false
  ) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdating) {
  /**
   * Appended to the parent's already built list, so "text" follows the type and metadata fields.
   */
  override val parameters: MutableList<RequestParameter> = super.parameters.also { list ->
    list.add(
      RequestParameter("text", contentParameters.value)
    )
  }
}
