package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDisplayAutoPanMode

/**
 * The location display auto pan modes
 */
public sealed class LocationDisplayAutoPanMode private constructor(
    internal val coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode
) {
    /**
     * The map view will not automatically pan to the display
     */
    public object Off : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.OFF)

    /**
     * The map view will pan to recenter the display location symbol when it
     * reaches the extent of the map. Navigation mode may stop receiving ticks
     */
    public object Recenter : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.RECENTER)

    /**
     * The map view will pan to keep the display location symbol in the upper
     * third of the map, and rotates the map based on the course. Navigation mode
     * will be canceled if the user manually pans away from the display location
     * symbol
     */
    public object Navigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.NAVIGATION)

    /**
     * The map view will pan to keep the display location symbol in the upper
     * third of the map, and rotates the map based on the compass
     */
    public object CompassNavigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION)

    /**
     * Turns a core auto pan mode into the matching public object. Each core value yields the same
     * singleton every time.
     */
    public object Factory {
        /**
         * The when is exhaustive without an else, so all four core modes must stay listed. Adding
         * a mode means adding an object and a branch here.
         */
        public fun convertToPublic(coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode): LocationDisplayAutoPanMode =
            when (coreLocationDisplayAutoPanMode) {
                CoreLocationDisplayAutoPanMode.OFF -> Off
                CoreLocationDisplayAutoPanMode.RECENTER -> Recenter
                CoreLocationDisplayAutoPanMode.NAVIGATION -> Navigation
                CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION -> CompassNavigation
            }
    }
}
