/*
 * Adds a portal item whose content is an uploaded file. It reuses the parent's route, parameters
 * and multipart POST, and adds only a file part.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemFileContentParameters

internal class PortalUserAddItemWithFileRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val contentParameters: PortalItemFileContentParameters,
  private val folderId: String? = "",
  private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(baseUrl, username, portalItem, folderId, isUpdating) {
  override val fileParts: List<FilePart>
    get() {
      // The content file comes first, named by contentParameters.fileName, followed by the
      // parent's parts; this list is rebuilt on every read.
      return listOf(
        FilePart(
          "file",
          null,
          contentParameters.fileName,
          contentParameters.value
        )
      ) + super.fileParts
    }

  override val httpOperation: HttpOperation
    get() = HttpOperation.MultipartPost

}
