package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Contains access level information for the users of a group.
 */
@Serializable
public data class PortalGroupUsers(
    val admins: List<String> = emptyList(),
    val users: List<String> = emptyList(),
)
