package com.sytenix.portal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents details about why a specific item could not be moved.
 * The property [itemId] is available in order to identify which item the error is associated with.
 */
@Serializable
public data class PortalItemMoveError(

    /**
     * The error code.
     */
    val code: Int,

    /**
     * The error message.
     */
    val message: String,

    /**
     * The id of the PortalItem that was unsuccessfully moved.
     */
    @Transient
    var itemId: String = ""
)
