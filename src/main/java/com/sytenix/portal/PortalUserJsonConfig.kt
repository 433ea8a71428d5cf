package com.sytenix.portal

import kotlinx.serialization.json.JsonBuilder

/**
 * JSON configuration for the [PortalUser] serialization and deserialization.
 */
internal val portalUserJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
