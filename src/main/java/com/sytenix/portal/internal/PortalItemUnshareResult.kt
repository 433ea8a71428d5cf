/*
 * Serializable result pairing an item id with notUnsharedFrom entries, empty by default.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemUnshareResult(
    val notUnsharedFrom: List<String> = emptyList(),
    val itemId: String
)
