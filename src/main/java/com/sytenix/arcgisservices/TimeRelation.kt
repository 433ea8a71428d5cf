package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeRelation

/**
 * The time relation options used when intersecting [TimeExtent] objects for use in a
 * table query from a service.
 */
public sealed class TimeRelation(internal val coreTimeRelation: CoreTimeRelation) {

    /**
     * Unknown relation option.
     */
    public object Unknown : TimeRelation(CoreTimeRelation.UNKNOWN)

    /**
     * Target overlaps source under all possibilities.
     */
    public object Overlaps : TimeRelation(CoreTimeRelation.OVERLAPS)

    /**
     * Target's start time is at or after source's start time, and target's start time is at or before source's end time.
     * Target's end time is after source's end time.
     */
    public object AfterStartOverlapsEnd : TimeRelation(CoreTimeRelation.AFTERSTARTOVERLAPSEND)

    /**
     * Target's start time is after source's start time, and target's start time is at or before source's end time.
     * Target's end time is at or after source's end time.
     */
    public object OverlapsStartWithinEnd : TimeRelation(CoreTimeRelation.OVERLAPSSTARTWITHINEND)

    internal object Factory {
        /**
         * Every core constant maps to exactly one singleton, and that singleton holds the same
         * constant, so core to public to core round-trips. The when has no else branch, so a new
         * constant fails compilation here.
         */
        fun convertToPublic(coreTimeRelation: CoreTimeRelation): TimeRelation = when (coreTimeRelation) {
            // UNKNOWN becomes the Unknown object rather than null, so callers always receive a
            // value they must handle.
            CoreTimeRelation.UNKNOWN -> Unknown
            CoreTimeRelation.OVERLAPS -> Overlaps
            CoreTimeRelation.AFTERSTARTOVERLAPSEND -> AfterStartOverlapsEnd
            CoreTimeRelation.OVERLAPSSTARTWITHINEND -> OverlapsStartWithinEnd
        }
    }
}
