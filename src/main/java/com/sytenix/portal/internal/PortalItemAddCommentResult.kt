package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * [Serializable] JSON response of a portal user-item comment creation.
 */
@Serializable
internal data class PortalItemAddCommentResult(
    val success: Boolean,
    val commentId: String = ""
)
