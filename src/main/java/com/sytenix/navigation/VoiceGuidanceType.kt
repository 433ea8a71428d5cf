package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidanceType

/**
 * The type of the voice guidance.
 */
public sealed class VoiceGuidanceType private constructor(
    internal val coreVoiceGuidanceType: CoreVoiceGuidanceType
) {
    /**
     * Indicates that voice guidance is a generated approaching maneuver voice event.
     */
    public object ApproachingManeuver: VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGMANEUVER)

    /**
     * Indicates that voice guidance is a generated at maneuver voice event.
     */
    public object AtManeuver: VoiceGuidanceType(CoreVoiceGuidanceType.ATMANEUVER)

    /**
     * Indicates that voice guidance is a generated approaching destination voice event.
     */
    public object ApproachingDestination: VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGDESTINATION)

    /**
     * Object used for converting a [CoreVoiceGuidanceType] to a [VoiceGuidanceType].
     */
    public object Factory {
        @JvmSynthetic
        public fun convertToPublic(coreVoiceGuidanceType: CoreVoiceGuidanceType): VoiceGuidanceType {
            // This when has no else branch, so it must cover every CoreVoiceGuidanceType constant.
            // A new constant without a matching branch here stops this from compiling.
            return when (coreVoiceGuidanceType) {
                CoreVoiceGuidanceType.APPROACHINGMANEUVER -> ApproachingManeuver
                CoreVoiceGuidanceType.ATMANEUVER -> AtManeuver
                CoreVoiceGuidanceType.APPROACHINGDESTINATION -> ApproachingDestination
            }
        }
    }
}
