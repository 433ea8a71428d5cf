package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * A representation of an Object containing only a success property.
 *
 * @param success The success flag of the response.
 */
@Serializable
internal data class PortalSuccessResponse(val success: Boolean)
