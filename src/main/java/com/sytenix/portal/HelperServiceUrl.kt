package com.sytenix.portal

import kotlinx.serialization.Serializable

/*
 * HelperServiceUrl refers to the portal helper service URL.
 * */
@Serializable
internal data class HelperServiceUrl(
  val url: String
)
