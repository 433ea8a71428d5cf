package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnitId

/**
 * Specifies linear unit for the measurement unit.
 */
public sealed class LinearUnitId(internal val coreLinearUnitId: CoreLinearUnitId) {

    /**
     * Represents other linear unit, not on this list.
     */
    public object Other: LinearUnitId(CoreLinearUnitId.OTHER)

    /**
     * Represents centimeter linear unit.
     */
    public object Centimeters: LinearUnitId(CoreLinearUnitId.CENTIMETERS)

    /**
     * Represents meter linear unit.
     */
    public object Meters: LinearUnitId(CoreLinearUnitId.METERS)

    /**
     * Represents kilometer linear unit.
     */
    public object Kilometers: LinearUnitId(CoreLinearUnitId.KILOMETERS)

    /**
     * Represents feet linear unit.
     */
    public object Feet: LinearUnitId(CoreLinearUnitId.FEET)

    /**
     * Represents miles linear unit.
     */
    public object Miles: LinearUnitId(CoreLinearUnitId.MILES)

    /**
     * Represents nautical miles linear unit.
     */
    public object NauticalMiles: LinearUnitId(CoreLinearUnitId.NAUTICALMILES)

    /**
     * Represents millimeters linear unit.
     */
    public object Millimeters: LinearUnitId(CoreLinearUnitId.MILLIMETERS)

    /**
     * Represents inches linear unit.
     */
    public object Inches: LinearUnitId(CoreLinearUnitId.INCHES)

    /**
     * Represents yards linear unit.
     */
    public object Yards: LinearUnitId(CoreLinearUnitId.YARDS)

    internal object Factory {

        /**
         * Maps each core id to its shared singleton, so results can be compared by identity. The
         * when has no else branch, so every core id needs a case here. Other is the case for units
         * that have no dedicated object in this list.
         */
        fun convertToPublic(coreLinearUnitId: CoreLinearUnitId): LinearUnitId {
            return when(coreLinearUnitId) {
                CoreLinearUnitId.OTHER -> Other
                CoreLinearUnitId.CENTIMETERS -> Centimeters
                CoreLinearUnitId.METERS -> Meters
                CoreLinearUnitId.KILOMETERS -> Kilometers
                CoreLinearUnitId.FEET -> Feet
                CoreLinearUnitId.MILES -> Miles
                CoreLinearUnitId.NAUTICALMILES -> NauticalMiles
                CoreLinearUnitId.MILLIMETERS -> Millimeters
                CoreLinearUnitId.INCHES -> Inches
                CoreLinearUnitId.YARDS -> Yards
            }
        }
    }
}
