package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminalDirectionality

/**
 * Directionality types available for utility network terminal configuration.
 */
public sealed class UtilityTerminalDirectionality private constructor(
    internal val coreUtilityTerminalDirectionality: CoreUtilityTerminalDirectionality
) {

    /**
     * Maps each core directionality to its single shared object, so results can be compared by
     * identity.
     */
    public object Factory {
        public fun convertToPublic(coreUtilityTerminalDirectionality: CoreUtilityTerminalDirectionality): UtilityTerminalDirectionality {
            // This when has no else branch, so every core value needs a branch here or this will
            // not compile.
            return when (coreUtilityTerminalDirectionality) {
                CoreUtilityTerminalDirectionality.UNIDIRECTIONAL -> Unidirectional
                CoreUtilityTerminalDirectionality.BIDIRECTIONAL -> Bidirectional
            }
        }
    }

    /**
     * Directionality is not supported. Flow of resources through the terminal cannot be determined.
     */
    public object Unidirectional : UtilityTerminalDirectionality(CoreUtilityTerminalDirectionality.UNIDIRECTIONAL)

    /**
     * Directionality is supported. Flow of resources through the terminal can be determined.
     */
    public object Bidirectional : UtilityTerminalDirectionality(CoreUtilityTerminalDirectionality.BIDIRECTIONAL)
}
