package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Describes a single comment on a portal item.
 */
@Serializable
public data class PortalItemComment(
    val comment: String,
    val owner: String,
    @Serializable(with = InstantMillisecondsSerializer::class)
    val created: Instant,
    @SerialName("id")
    val commentId: String
)
