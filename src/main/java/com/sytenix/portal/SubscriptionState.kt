/*
 * Models a subscription state as one of six object cases, each tied to an encoding string, or as
 * Unknown, which keeps any other string as its encoding. The companion builds its decoder map by
 * reflection over the sealed subclasses, and supplies unknownCase to build Unknown.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * The state of your subscription.
 */
@Serializable(with = SubscriptionStateSerializer::class)
public sealed class SubscriptionState(override val encoding: String) : UnknownStringEncodable {

    public object Active : SubscriptionState("active")

    /**
     * The encoding is spelled with two l's, unlike the object's name.
     */
    public object Canceled : SubscriptionState("cancelled")

    public object Deleted : SubscriptionState("deleted")

    public object Expired : SubscriptionState("expired")

    public object Restricted : SubscriptionState("restricted")

    public object Suspended : SubscriptionState("suspended")

    /**
     * Unknown is a class, not an object, so objectInstance is null for it and the decoder map
     * leaves it out.
     */
    public class Unknown(public val unknownState: String) : SubscriptionState(unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<SubscriptionState>() {
        /**
         * The raw string becomes both unknownState and the encoding.
         */
        override fun unknownCase(unknownEncoding: String): SubscriptionState = Unknown(unknownEncoding)

        // Maps the encoding of every object case to that case.
        override val decoder: Map<String, SubscriptionState> get() =
            SubscriptionState::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()
    }
}
