/*
 * Deletes a user's folder with a POST to the folder's delete route; here the folder id is required
 * and cannot be null.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation

internal class PortalUserDeleteFolderRequest(
  baseUrl: String,
  private val username: String,
  private val folderId: String
  ) : PortalRequest(baseUrl) {
  override val route: String
    get() = "content/users/$username/$folderId/delete"

  override val httpOperation: HttpOperation
    get() = HttpOperation.Post

}
