package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureRenderingMode

/**
 * Defines a rendering mode for a FeatureLayer.
 */
public sealed class FeatureRenderingMode private constructor(internal val coreFeatureRenderingMode: CoreFeatureRenderingMode) {

    /**
     * Provides rendering of the feature layer using either static or dynamic rendering.
     */
    public object Automatic : FeatureRenderingMode(CoreFeatureRenderingMode.AUTOMATIC)

    /**
     * Displays feature layer as static image.
     */
    public object Static : FeatureRenderingMode(CoreFeatureRenderingMode.STATIC)

    /**
     * Displays the feature layer dynamically.
     */
    public object Dynamic : FeatureRenderingMode(CoreFeatureRenderingMode.DYNAMIC)

    internal object Factory {
        /**
         * Maps each core value back to its singleton. With no else branch, every core constant
         * must be listed here.
         */
        fun convertToPublic(coreFeatureRenderingMode: CoreFeatureRenderingMode): FeatureRenderingMode {
            // A core constant left out of this when stops the expression compiling.
            return when (coreFeatureRenderingMode) {
                CoreFeatureRenderingMode.AUTOMATIC -> Automatic
                CoreFeatureRenderingMode.STATIC -> Static
                CoreFeatureRenderingMode.DYNAMIC -> Dynamic
            }
        }
    }
}
