/*
 * Builds the route for reading a user's content, either the root or a single folder.
 */
package com.sytenix.http.internal.portal

internal class PortalUserContentRequest(
  baseUrl: String,
  private val userName: String,
  private val folderId: String? = ""
) : PortalRequest(baseUrl) {

  override val route: String
    get() {
      // A null or empty folderId selects the root.
      return if (folderId.isNullOrEmpty()) {
        "content/users/$userName"
      } else {
        "content/users/$userName/$folderId"
      }
    }
}
