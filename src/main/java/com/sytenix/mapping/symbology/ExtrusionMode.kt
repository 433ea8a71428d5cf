package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreExtrusionMode

/**
 * Defines the extrusion mode for fill symbols in scene view.
 */
public sealed class ExtrusionMode(internal val coreExtrusionMode: CoreExtrusionMode) {

    /**
     * Do not extrude.
     */
    public object None : ExtrusionMode(CoreExtrusionMode.NONE)

    /**
     * Extrude from the negative z-axis to zero.
     */
    public object Minimum : ExtrusionMode(CoreExtrusionMode.MINIMUM)

    /**
     * Extrude from the positive z-axis to zero.
     */
    public object Maximum : ExtrusionMode(CoreExtrusionMode.MAXIMUM)

    /**
     * Extrude from zero to the specified height (in meters).
     */
    public object AbsoluteHeight : ExtrusionMode(CoreExtrusionMode.ABSOLUTEHEIGHT)

    /**
     * Extrude from the base height to the base height plus the specified
     * height offset (in meters) for each exterior ring.
     */
    public object BaseHeight : ExtrusionMode(CoreExtrusionMode.BASEHEIGHT)

    internal object Factory {

        /**
         * The when has no else branch, so every core mode must be mapped. A new core constant
         * needs a new branch here.
         */
        fun convertToPublic(coreExtrusionMode: CoreExtrusionMode): ExtrusionMode = when (coreExtrusionMode) {
            // Each mode is a singleton object, so converting the same core mode always yields the
            // same instance.
            CoreExtrusionMode.NONE -> None
            CoreExtrusionMode.MINIMUM -> Minimum
            CoreExtrusionMode.MAXIMUM -> Maximum
            CoreExtrusionMode.ABSOLUTEHEIGHT -> AbsoluteHeight
            CoreExtrusionMode.BASEHEIGHT -> BaseHeight
        }
    }
}
