package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * A list of comments on a portal item.
 */
@Serializable
internal data class PortalItemComments(
    val comments: List<PortalItemComment> = emptyList()
)
