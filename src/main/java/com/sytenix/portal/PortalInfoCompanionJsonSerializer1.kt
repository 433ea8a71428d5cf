package com.sytenix.portal

import kotlinx.serialization.json.JsonBuilder

/**
 * Its invoke fits the builder block of kotlinx Json { ... }.
 */
object PortalInfoCompanionJsonSerializer1 : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    // Permit keys in the JSON that the models do not declare.
    builder.ignoreUnknownKeys = true
  }
}
