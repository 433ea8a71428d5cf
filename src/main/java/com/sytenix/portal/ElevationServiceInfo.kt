/*
 * Serializable record of an elevation service's id, layer type and URL.
 */
package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Decoding requires all three fields because none has a default.
 */
@Serializable
public data class ElevationServiceInfo(
  val id: String,
  val layerType: String,
  val url: String
)
