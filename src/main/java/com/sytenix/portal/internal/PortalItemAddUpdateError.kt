package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * [Serializable] error response of a portal item add or update operation.
 */
@Serializable
internal data class PortalItemAddUpdateError(
    val error: PortalResponseError
)
