package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A folder in a user's portal account. Contains portal items.
 */
@Serializable
public data class PortalFolder(
    @SerialName("id") val folderId: String,
    val username: String,
    val title: String,
    @SerialName("created")
    @Serializable(with = InstantMillisecondsSerializer::class)
    val creationDate: Instant? = null,
)
