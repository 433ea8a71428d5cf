package com.sytenix

import com.sytenix.internal.jni.CoreScreenCoordinateType

/**
 * Indicates the coordinate type of a screen space coordinate.
 */
public sealed class ScreenCoordinateType(internal val coreScreenCoordinateType: CoreScreenCoordinateType) {
    
    /**
     * Screen space coordinates specified in device independent pixels.
     */
    public object Dips : ScreenCoordinateType(CoreScreenCoordinateType.DIPS)
    
    /**
     * Screen space coordinates specified in device pixels.
     */
    public object Pixels : ScreenCoordinateType(CoreScreenCoordinateType.PIXELS)
    
    /**
     * Maps core values back to the shared public objects.
     */
    public object Factory {
        /**
         * The when has no else branch, so a new core value stops this from compiling until it is
         * mapped.
         */
        public fun convertToPublic(coreScreenCoordinateType: CoreScreenCoordinateType): ScreenCoordinateType = when(coreScreenCoordinateType) {
            CoreScreenCoordinateType.DIPS -> Dips
            CoreScreenCoordinateType.PIXELS -> Pixels
        }
    }
}
