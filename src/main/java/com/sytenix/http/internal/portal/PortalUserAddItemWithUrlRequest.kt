/*
 * Adds a portal item whose content is a URL, sent as a "url" form field alongside the parent's
 * item fields.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemUrlContentParameters

internal class PortalUserAddItemWithUrlRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val contentParameters: PortalItemUrlContentParameters,
  private val folderId: String? = "",
  private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdating) {
  /**
   * The URL goes in as its external string form, after the parent's type and metadata fields.
   */
  override val parameters: MutableList<RequestParameter> = super.parameters.also { list ->
    list.add(
      RequestParameter("url", contentParameters.value.toExternalForm())
    )
  }


}
