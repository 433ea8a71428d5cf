package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.platformextensions.getCoreDateTime

import java.time.Instant

/**
 * A default implementation of [Location]. Location defines various attributes regarding the client device's position
 * in terms of latitude and longitude, e.g.: time, accuracy and location provider information.
 */
internal class LocationImpl : Location {

    /**
     * Wraps an existing core location. LocationFactory passes this constructor for LOCATION
     * objects. The public constructor below also delegates here, after building a core location
     * whose additional properties form a dictionary of string keys and variant values.
     */
    constructor(coreLocation: CoreLocation) : super(coreLocation)

    /**
     * Creates a location object with the specified locational attributes.
     *
     * @param position A position of the location
     * @param horizontalAccuracy The horizontal accuracy in meters
     * @param verticalAccuracy The vertical accuracy in meters
     * @param speed The speed in meters per second.
     * @param course The horizontal direction of travel of this device in degrees. Horizontal direction, in degrees, is the direction
     * or bearing of travel, and runs parallel to the earth's surface. bearing is one of many characteristics of motion.
     * For a device capable of moving, the measure of its bearing indicates the direction of its movement.
     * @param lastKnown Indicates whether the location is a last known location.
     * @param timestamp The timestamp of the location.
     * @param additionalSourceProperties A map of additional source properties.
     */
    public constructor(
        position: Point,
        horizontalAccuracy: Double,
        verticalAccuracy: Double,
        speed: Double,
        course: Double,
        lastKnown: Boolean,
        timestamp: Instant,
        additionalSourceProperties: Map<String, Any>
    ) : this(
            CoreLocation(
                timestamp.getCoreDateTime(),
                position.corePoint,
                horizontalAccuracy,
                verticalAccuracy,
                speed,
                course,
                lastKnown,
                additionalSourceProperties.createCoreDictionary(
                    CoreElementType.STRING,
                    CoreElementType.VARIANT
                )
            )
    ) {
        // Runs after the delegated constructor has built the core location. It stores the caller's
        // Instant directly rather than one read back from the core date time.
        _timestamp = timestamp
    }
}
