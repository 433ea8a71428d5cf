package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationType

/**
 * Specifies the subtype of the location object represented by [Location] and [NmeaLocation].
 */
public sealed class LocationType private constructor(
    internal val coreLocationType: CoreLocationType
) {

    /**
     * Indicates that the object is a [Location].
     */
    public object Location : LocationType(CoreLocationType.LOCATION)

    /**
     * Indicates that the object is a [NmeaLocation].
     */
    public object NmeaLocation : LocationType(CoreLocationType.NMEALOCATION)

    /**
     * Indicates that the location object type is unknown.
     */
    public object Unknown : LocationType(CoreLocationType.UNKNOWN)

    /**
     * Maps each core location type to its public object. The when has no else, so every core type,
     * including UNKNOWN, must have a branch here.
     */
    public object Factory {
        public fun convertToPublic(coreLocationType: CoreLocationType): LocationType =
            when(coreLocationType) {
                CoreLocationType.LOCATION -> Location
                CoreLocationType.NMEALOCATION -> NmeaLocation
                CoreLocationType.UNKNOWN -> Unknown
            }
    }
}
