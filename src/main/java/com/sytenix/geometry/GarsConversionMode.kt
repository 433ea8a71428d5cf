/*
 * Wraps each core GARS conversion mode in a singleton public subclass and maps core values back to
 * those singletons, so modes convert in both directions.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGARSConversionMode

/**
 * A conversion mode for a GARS conversion.
 */
public sealed class GarsConversionMode(internal val coreGarsConversionMode: CoreGARSConversionMode) {
    /**
     * LowerLeft.
     */
    public object LowerLeft : GarsConversionMode(CoreGARSConversionMode.LOWERLEFT)

    /**
     * Center.
     */
    public object Center : GarsConversionMode(CoreGARSConversionMode.CENTER)

    internal object Factory {
        /**
         * Returns the shared object for each mode, so results can be compared by identity.
         */
        fun convertToPublic(coreGarsConversionMode: CoreGARSConversionMode): GarsConversionMode =
            when (coreGarsConversionMode) {
                CoreGARSConversionMode.LOWERLEFT -> LowerLeft
                CoreGARSConversionMode.CENTER -> Center
            }
    }
}
