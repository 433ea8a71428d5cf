package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreAttributeUnit

/**
 * Represents a network attribute unit.
 */
public sealed class AttributeUnit private constructor(internal val coreAttributeUnit: CoreAttributeUnit) {
    /**
     * Attribute units are unknown.
     */
    public object Unknown : AttributeUnit(CoreAttributeUnit.UNKNOWN)

    /**
     * Linear imperial inch unit.
     */
    public object Inches : AttributeUnit(CoreAttributeUnit.INCHES)

    /**
     * Linear imperial foot unit.
     */
    public object Feet : AttributeUnit(CoreAttributeUnit.FEET)

    /**
     * Linear imperial yard unit.
     */
    public object Yards : AttributeUnit(CoreAttributeUnit.YARDS)

    /**
     * Linear imperial mile unit.
     */
    public object Miles : AttributeUnit(CoreAttributeUnit.MILES)

    /**
     * Linear metric millimeter unit.
     */
    public object Millimeters : AttributeUnit(CoreAttributeUnit.MILLIMETERS)

    /**
     * Linear metric centimeter unit.
     */
    public object Centimeters : AttributeUnit(CoreAttributeUnit.CENTIMETERS)

    /**
     * Linear metric decimeter unit.
     */
    public object Decimeters : AttributeUnit(CoreAttributeUnit.DECIMETERS)

    /**
     * Linear metric meter unit.
     */
    public object Meters : AttributeUnit(CoreAttributeUnit.METERS)

    /**
     * Linear metric kilometer unit.
     */
    public object Kilometers : AttributeUnit(CoreAttributeUnit.KILOMETERS)

    /**
     * Linear nautical mile unit.
     */
    public object NauticalMiles : AttributeUnit(CoreAttributeUnit.NAUTICALMILES)

    /**
     * Angular decimal degrees unit.
     */
    public object DecimalDegrees : AttributeUnit(CoreAttributeUnit.DECIMALDEGREES)

    /**
     * Time second unit.
     */
    public object Seconds : AttributeUnit(CoreAttributeUnit.SECONDS)

    /**
     * Time minute unit.
     */
    public object Minutes : AttributeUnit(CoreAttributeUnit.MINUTES)

    /**
     * Time hour unit.
     */
    public object Hours : AttributeUnit(CoreAttributeUnit.HOURS)

    /**
     * Time day unit.
     */
    public object Days : AttributeUnit(CoreAttributeUnit.DAYS)

    /**
     * Maps core constants to the singleton objects. The other direction reads each object's
     * coreAttributeUnit.
     */
    internal object Factory {
        fun convertToPublic(coreAttributeUnit: CoreAttributeUnit): AttributeUnit =
            when (coreAttributeUnit) {
                // UNKNOWN maps to its own object rather than to null, so this function never
                // returns null.
                CoreAttributeUnit.UNKNOWN -> Unknown
                CoreAttributeUnit.INCHES -> Inches
                CoreAttributeUnit.FEET -> Feet
                CoreAttributeUnit.YARDS -> Yards
                CoreAttributeUnit.MILES -> Miles
                CoreAttributeUnit.MILLIMETERS -> Millimeters
                CoreAttributeUnit.CENTIMETERS -> Centimeters
                CoreAttributeUnit.DECIMETERS -> Decimeters
                CoreAttributeUnit.METERS -> Meters
                CoreAttributeUnit.KILOMETERS -> Kilometers
                CoreAttributeUnit.NAUTICALMILES -> NauticalMiles
                CoreAttributeUnit.DECIMALDEGREES -> DecimalDegrees
                CoreAttributeUnit.SECONDS -> Seconds
                CoreAttributeUnit.MINUTES -> Minutes
                CoreAttributeUnit.HOURS -> Hours
                CoreAttributeUnit.DAYS -> Days
            }
    }
}
