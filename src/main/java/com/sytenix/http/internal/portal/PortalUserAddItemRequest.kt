/*
 * Describes a multipart POST that adds an item to a user's content. The route comes from the
 * optional folder id, and the form fields come from the item's metadata. Subclasses supply the
 * content itself.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter
import com.sytenix.mapping.PortalItem

/**
 * A [PortalRequest] to add an item to a portal user's folder.
 */
internal abstract class PortalUserAddItemRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val toFolderId: String? = "",
  private val isUpdating: Boolean = false
) : PortalRequest(baseUrl) {

  override val route: String
    get() {
      // A null or empty folder id targets the user's root, e.g. "content/users/u1/addItem".
      return if (toFolderId.isNullOrEmpty()) {
        "content/users/$username/addItem"
      } else {
        "content/users/$username/$toFolderId/addItem"
      }
    }

  /**
   * This list is built once at construction, so fields that subclasses append to super.parameters
   * come after type and metadata.
   */
  override val parameters: MutableList<RequestParameter> = super.parameters.also { methodParams ->
    methodParams.add(RequestParameter("type", portalItem.type.encoding))
    methodParams.addAll(buildRequestParameters(portalItem, isUpdating))
  }

  override val fileParts: List<FilePart>
    get() = super.fileParts

  override val httpOperation: HttpOperation
    get() = HttpOperation.MultipartPost

}
