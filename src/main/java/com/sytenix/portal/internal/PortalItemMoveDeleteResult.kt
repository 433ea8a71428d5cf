/*
 * Serializable outcome for one item: a success flag, its id and an error that defaults to null.
 */
package com.sytenix.portal.internal

import com.sytenix.portal.PortalItemMoveError
import kotlinx.serialization.Serializable

@Serializable
internal data class PortalItemMoveDeleteResult(
    val success: Boolean,
    val itemId: String,
    val error: PortalItemMoveError? = null
)
