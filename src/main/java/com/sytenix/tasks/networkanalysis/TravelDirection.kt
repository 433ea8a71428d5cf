package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreTravelDirection

/**
 * Represents the travel direction used in the travel mode.The possible values are To Facility and From Facility.
 *
 * To Facility represents the route into the facility while From Facility represents the travel out of the facility.
 *
 * # See also
 * [CoreTravelDirection]
 * [TravelMode]
 */
public sealed class TravelDirection(internal val coreTravelDirection: CoreTravelDirection) {
    /**
     * Used to indicate that the route travels out of the facility.
     */
    public object FromFacility : TravelDirection(CoreTravelDirection.FROMFACILITY)

    /**
     * Used to indicate that the route travels into the facility.
     */
    public object ToFacility : TravelDirection(CoreTravelDirection.TOFACILITY)

    internal object Factory {
        /**
         * Returns the shared singleton for the core value, so callers can compare results with
         * ===. The when lists every constant with no else, so an unmapped new constant fails
         * compilation.
         */
        fun convertToPublic(coreTravelDirection: CoreTravelDirection): TravelDirection {
            return when(coreTravelDirection) {
                CoreTravelDirection.FROMFACILITY -> FromFacility
                CoreTravelDirection.TOFACILITY -> ToFacility
            }
        }
    }
}
