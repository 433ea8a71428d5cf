package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreWrapAroundMode

/**
 * Possible settings for dateline wrapping behavior.
 *
 * There are two possible settings: EnabledWhenSupported and Disabled.
 */
public sealed class WrapAroundMode(internal val coreWrapAroundMode: CoreWrapAroundMode) {
    /** The dateline wraparound is enabled when supported. */
    public object EnabledWhenSupported : WrapAroundMode(CoreWrapAroundMode.ENABLEDWHENSUPPORTED)

    /** The dateline wraparound is disabled. */
    public object Disabled : WrapAroundMode(CoreWrapAroundMode.DISABLED)

    /** An object used to convert core types to public types. */
    internal object Factory {
        /**
         * Returns the shared singleton objects, so results can be compared by identity.
         */
        fun convertToPublic(coreWrapAroundMode: CoreWrapAroundMode): WrapAroundMode {
            // This when has no else branch, so a new core enum value stops compilation until it is
            // mapped here.
            return when (coreWrapAroundMode) {
                CoreWrapAroundMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
                CoreWrapAroundMode.DISABLED -> Disabled
            }
        }
    }
}
