/*
 * Serializable result that holds a success flag and the identifier of the item it concerns.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalUserDeleteItemResult(
    val success: Boolean,
    val itemId: String,
)
