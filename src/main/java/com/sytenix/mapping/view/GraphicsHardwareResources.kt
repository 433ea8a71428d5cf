package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGraphicsHardwareResources

/**
 * The options for how hardware resources for graphics should be used or reused.
 */
public sealed class GraphicsHardwareResources private constructor(
    internal val coreGraphicsHardwareResources: CoreGraphicsHardwareResources
) {
    /**
     * Recycles the hardware resources.
     */
    public object Recycle : GraphicsHardwareResources(CoreGraphicsHardwareResources.RECYCLE)

    /**
     * Saves the hardware resources.
     */
    public object Save : GraphicsHardwareResources(CoreGraphicsHardwareResources.SAVE)

    /**
     * Maps each core value to one singleton object, so callers can compare results by identity.
     */
    internal object Factory {
        fun convertToPublic(coreGraphicsHardwareResources: CoreGraphicsHardwareResources): GraphicsHardwareResources {
            // The when has no else branch, so a core value without a branch here stops
            // compilation.
            return when (coreGraphicsHardwareResources) {
                CoreGraphicsHardwareResources.RECYCLE -> Recycle
                CoreGraphicsHardwareResources.SAVE -> Save
            }
        }
    }
}
