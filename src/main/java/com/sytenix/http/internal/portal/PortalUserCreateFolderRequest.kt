/*
 * Creates a folder for a user with a POST whose only added form field is the folder title.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter

internal class PortalUserCreateFolderRequest(
  baseUrl: String,
  private val username: String,
  private val title: String
  ) : PortalRequest(baseUrl) {

  override val route: String
    get() = "content/users/$username/createFolder"

  /**
   * Appended to the base parameters once, when the request is built.
   */
  override val parameters: MutableList<RequestParameter> = super.parameters.also {
    it.add(RequestParameter("title", title))
  }

  override val httpOperation: HttpOperation
    get() = HttpOperation.Post
}
