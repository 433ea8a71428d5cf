package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInteractionDeviceType

/**
 * An enumerated value that indicates the input mechanism employed by the
 * user. This type should be used by applications to customize their interface
 * according to the device they are running on.
 */
public sealed class InteractionDeviceType(
    internal val coreInteractionDeviceType: CoreInteractionDeviceType
) {
    /**
     * Touch input.
     */
    public object Touch : InteractionDeviceType(CoreInteractionDeviceType.TOUCH)

    /**
     * Mouse input with or without keyboard.
     */
    public object Mouse : InteractionDeviceType(CoreInteractionDeviceType.MOUSE)

    /**
     * Stylus input.
     */
    public object Stylus : InteractionDeviceType(CoreInteractionDeviceType.STYLUS)

    /**
     * Converts [CoreInteractionDeviceType] values to [InteractionDeviceType] values.
     */
    internal object Factory {
        /**
         * Each branch returns a singleton object, so callers can compare results by identity.
         */
        fun convertToPublic(coreInteractionDeviceType: CoreInteractionDeviceType): InteractionDeviceType {
            // The when has no else branch and covers every core constant. A new core value
            // therefore stops compilation until a branch and a matching object exist.
            return when (coreInteractionDeviceType) {
                CoreInteractionDeviceType.TOUCH -> Touch
                CoreInteractionDeviceType.MOUSE -> Mouse
                CoreInteractionDeviceType.STYLUS -> Stylus
            }
        }
    }
}
