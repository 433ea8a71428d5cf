package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Type used for a portal group query.
 *
 * @property title - The group title.
 * @property owner - The group owner.
 */
@Serializable
internal data class GroupQueryInfo(
  val title: String,
  val owner: String,
) {
  /**
   * Both values go inside double quotes, so a title of "Base Maps" with owner "admin" gives
   * title:"Base Maps" AND owner:"admin".
   */
  val queryString = """title:"$title" AND owner:"$owner""""
}
