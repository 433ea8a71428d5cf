package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLightingMode

/**
 * Configures how the SceneView is lit
 */
public sealed class LightingMode(internal val coreLightingMode: CoreLightingMode) {

    /**
     * Light source is fixed at the camera, resulting in a flat shaded rendering of the scene
     * with no gradients.
     */
    public object NoLight : LightingMode(CoreLightingMode.NOLIGHT)

    /**
     * The light source is static and coming from an arbitrary direction, independent of the
     * Camera.
     */
    public object Light : LightingMode(CoreLightingMode.LIGHT)

    /**
     * The light source is static and coming from an arbitrary direction, plus the rendering
     * includes shadows.
     */
    public object LightAndShadows : LightingMode(CoreLightingMode.LIGHTANDSHADOWS)

    /**
     * The when has no else branch, so it must list every CoreLightingMode value. A new core value
     * needs a branch here or this will not compile.
     */
    public object Factory {
        /**
         * Converts a [CoreLightingMode] to [LightingMode]
         */
        public fun convertToPublic(coreLightingMode: CoreLightingMode): LightingMode =
            when (coreLightingMode) {
                // Returns the shared singleton objects, so results can be compared by identity.
                CoreLightingMode.NOLIGHT -> NoLight
                CoreLightingMode.LIGHT -> Light
                CoreLightingMode.LIGHTANDSHADOWS -> LightAndShadows
            }
    }
}
