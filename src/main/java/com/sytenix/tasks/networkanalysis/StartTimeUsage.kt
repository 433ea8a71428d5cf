package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStartTimeUsage

/**
 * Indicates whether the start time of a stop represents arrival or departure time.
 * */
public sealed class StartTimeUsage(internal val coreStartTimeUsage: CoreStartTimeUsage) {

    /*
     * The stop represents a departure time for calculations (for example from a starting location).
     */
    public object DepartureTime : StartTimeUsage(CoreStartTimeUsage.DEPARTURETIME)

    /**
     * The stop represents an arrival time for calculations (for example at a destination).
     */
    public object ArrivalTime : StartTimeUsage(CoreStartTimeUsage.ARRIVALTIME)

    /**
     * Maps core values onto the singleton objects, so results can be compared by identity.
     */
    public object Factory {
        /**
         * Creates a StartTimeUsage from an internal CoreStartTimeUsage.
         *
         * Callers should be sure to only initialize this with types of CoreStartTimeUsage exposed
         * by the current implementation. There is no guarantee that this will not fail in the case when
         * an unhandled or unexposed CoreStartTimeUsage is specified.
         *
         * @param coreStartTimeUsage: The CoreStartTimeUsage to convert from.
         * @return A StartTimeUsage.
         */
        public fun convertToPublic(
            coreStartTimeUsage: CoreStartTimeUsage
        ): StartTimeUsage {
            // The when has no else branch, so it must cover every CoreStartTimeUsage value. A new
            // core value stops this compiling until it is mapped here.
            return when (coreStartTimeUsage) {
                CoreStartTimeUsage.DEPARTURETIME -> DepartureTime
                CoreStartTimeUsage.ARRIVALTIME -> ArrivalTime
            }
        }
    }
}
