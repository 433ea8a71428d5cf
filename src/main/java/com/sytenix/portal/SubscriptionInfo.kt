package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Represents subscription information.
 */
@Serializable
public data class SubscriptionInfo(
    @Serializable(with = InstantMillisecondsSerializer::class)
    @SerialName("expDate")
    val expiryDate: Instant,
    @Serializable(with = SubscriptionStateSerializer::class)
    val state: SubscriptionState = SubscriptionState.Unknown("")
)
