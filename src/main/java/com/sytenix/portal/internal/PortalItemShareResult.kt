/*
 * Serializable result pairing an item id with notSharedWith entries, empty by default.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemShareResult(
    val notSharedWith: List<String> = emptyList(),
    val itemId: String
)
