package com.sytenix.portal

import kotlinx.serialization.Serializable

/*
 * HelperServiceUrl refers to the portal helper service URL.
 * */
@Serializable
public data class HelperServiceUrl(
  val url: String
)
