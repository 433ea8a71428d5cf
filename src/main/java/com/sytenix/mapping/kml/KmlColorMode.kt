package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLColorMode

/**
 * Determines whether the color used for a feature is the color in the KML file,
 * or a randomized color generated dynamically at runtime.
 */
public sealed class KmlColorMode(internal val coreKmlColorMode: CoreKMLColorMode) {

    /**
     * Feature color is specified exactly as given in the KML file.
     */
    public object Normal: KmlColorMode(CoreKMLColorMode.NORMAL)

    /**
     * Feature color is dynamically randomized at load time.
     */
    public object Random: KmlColorMode(CoreKMLColorMode.RANDOM)

    /**
     * Converts core color modes to [KmlColorMode] objects.
     */
    internal object Factory {

        /**
         * Creates a KmlColorMode based on the specified [coreKmlColorMode].
         */
        fun convertToPublic(coreKmlColorMode: CoreKMLColorMode): KmlColorMode =
            when (coreKmlColorMode) {
                // The when has no else, so a new CoreKMLColorMode value must be mapped here before
                // this compiles.
                CoreKMLColorMode.NORMAL -> Normal
                CoreKMLColorMode.RANDOM -> Random
            }
    }
}
