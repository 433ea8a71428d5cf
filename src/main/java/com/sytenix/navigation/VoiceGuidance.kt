package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A voice guidance produced by a [RouteTracker].
 */
public class VoiceGuidance internal constructor(
    internal val coreVoiceGuidance: CoreVoiceGuidance
) {

    /**
     * The voice guidance text.
     */
    public val text: String by coreVoiceGuidance::text

    /**
     * The voice guidance type. See [VoiceGuidanceType].
     */
    public val type: VoiceGuidanceType get() {
        // The type is mapped on every read, not cached. Because the result is one of the
        // VoiceGuidanceType singleton objects, repeated reads compare equal by identity.
        return VoiceGuidanceType.Factory.convertToPublic(
            coreVoiceGuidance.type
        )
    }

    public object Factory : WrappingFactory<CoreVoiceGuidance, VoiceGuidance>(
        // A lambda function that constructs a VoiceGuidance object from a CoreVoiceGuidance.
        creator = { coreObject ->
            VoiceGuidance(coreObject)
        }
    )
}
