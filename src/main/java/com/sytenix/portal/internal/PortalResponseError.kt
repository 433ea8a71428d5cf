/*
 * Portal error payload read by kotlinx.serialization; messageCode and details fall back to
 * defaults when missing.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents an error returned by the portal.
 */
@Serializable
internal data class PortalResponseError(
    val code: Int,
    val message: String?,
    val messageCode: String? = "",
    val details: List<String> = listOf(),
) {
    /**
     * Not serialized, so it is set after decoding and is otherwise empty.
     */
    @Transient
    var itemId: String = ""
}
