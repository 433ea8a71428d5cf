/*
 * Serializable list of per-item results, which defaults to empty when omitted.
 */
package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemMoveDeleteResults(
    val results: List<PortalItemMoveDeleteResult> = emptyList()
)
