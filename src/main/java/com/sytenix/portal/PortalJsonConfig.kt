/*
 * Configures a JSON builder so that decoding skips unrecognized keys instead of throwing.
 */
package com.sytenix.portal

import kotlinx.serialization.json.JsonBuilder

/**
 * Json configuration for Portal.
 */
internal object PortalJsonConfig {

    fun configure(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
