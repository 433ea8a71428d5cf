package com.sytenix.raster

import com.sytenix.internal.jni.CoreSlopeType

/** Slope calculation type. */
public sealed class SlopeType(internal val coreSlopeType: CoreSlopeType) {

    /** No unit is used. */
    public object None : SlopeType(CoreSlopeType.NONE)

    /** Degree values are returned. */
    public object Degree : SlopeType(CoreSlopeType.DEGREE)

    /** Percent rise values are returned. */
    public object PercentRise : SlopeType(CoreSlopeType.PERCENTRISE)

    /** Scaled values are returned. */
    public object Scaled : SlopeType(CoreSlopeType.SCALED)

    /**
     *  Object containing a function used for converting core
     *  [CoreSlopeType] objects to public [SlopeType] objects.
     */
    internal object Factory {
        /**
         * Converts the specified [CoreSlopeType] to a public [SlopeType].
         *
         * @param coreSlopeType The core instance
         * @return The public instance
         */
        fun convertToPublic(coreSlopeType: CoreSlopeType) : SlopeType = when (coreSlopeType) {
            // This is an exhaustive when with no else branch, so every CoreSlopeType value must be
            // mapped. Each value maps to exactly one singleton, so the results can be compared by
            // identity.
            CoreSlopeType.NONE -> None
            CoreSlopeType.DEGREE -> Degree
            CoreSlopeType.PERCENTRISE -> PercentRise
            CoreSlopeType.SCALED -> Scaled
        }
    }
}
