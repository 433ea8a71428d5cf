package com.sytenix.portal.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [Serializable] response of a portal item add or update operation.
 */
@Serializable
internal data class PortalItemAddUpdateResult(
    val success: Boolean,
    @SerialName("id")
    val itemId: String,
    @SerialName("folder")
    val folderId: String? = null
)
