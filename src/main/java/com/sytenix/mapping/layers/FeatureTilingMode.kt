package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureTilingMode

/**
 * Provides several options to control the use of vector tiled data in the FeatureLayer.
 */
public sealed class FeatureTilingMode private constructor(internal val coreFeatureTilingMode: CoreFeatureTilingMode) {

    /**
     * Enables vector tiled data when supported by the layer.
     */
    public object EnabledWhenSupported : FeatureTilingMode(CoreFeatureTilingMode.ENABLEDWHENSUPPORTED)

    /**
     * Disables the use of vector tiled data.
     */
    public object Disabled : FeatureTilingMode(CoreFeatureTilingMode.DISABLED)

    /**
     * Enables vector tiled data at full resolution when supported.
     */
    public object EnabledWithFullResolutionWhenSupported :
        FeatureTilingMode(CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED)

    internal object Factory {
        /**
         * Maps each core value back to its singleton, so comparing by identity works, for example
         * mode == Disabled.
         */
        fun convertToPublic(coreFeatureTilingMode: CoreFeatureTilingMode): FeatureTilingMode {
            // Has no else branch, so every core constant must have a case here. A new one left
            // unmapped stops compilation.
            return when (coreFeatureTilingMode) {
                CoreFeatureTilingMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
                CoreFeatureTilingMode.DISABLED -> Disabled
                CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED ->
                    EnabledWithFullResolutionWhenSupported
            }
        }
    }
}
