package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A unit of measure used for distance that is defined by a [LinearUnitId].
 */
public class LinearUnit internal constructor(internal val coreLinearUnit: CoreLinearUnit) : MeasurementUnit(coreLinearUnit) {

    /**
     * These instances are created once, when the companion initializes. Equality is by wkid, so
     * LinearUnit(LinearUnitId.Meters) equals meters.
     */
    public companion object {
        // a constant value of a LinearUnit for kilometers
        public val kilometers: LinearUnit = LinearUnit(LinearUnitId.Kilometers)

        // a constant value of a LinearUnit for meters
        public val meters: LinearUnit = LinearUnit(LinearUnitId.Meters)

        // a constant value of a LinearUnit for miles
        public val miles: LinearUnit = LinearUnit(LinearUnitId.Miles)

        // a constant value of a LinearUnit for feet
        public val feet: LinearUnit = LinearUnit(LinearUnitId.Feet)
    }

    /**
     * The linear unit ID of the unit of measure.
     */
    public val linearUnitId: LinearUnitId
        get() = LinearUnitId.Factory.convertToPublic(coreLinearUnit.getLinearUnitId())

    /**
     * Internal path that builds a linear unit from an area unit's core object.
     */
    internal constructor(areaUnit: AreaUnit) :
            this(CoreLinearUnit(areaUnit.coreAreaUnit))

    /**
     * Constructs a LinearUnit using the given [LinearUnitId]
     *
     * @param unitId a linear unit id with which to define a linear unit
     */
    public constructor(unitId: LinearUnitId) :
            this(CoreLinearUnit(unitId.coreLinearUnitId))

    /**
     * Conversion from another measurement unit.
     *
     * @param fromUnit the unit to be converted from
     * @param value the value to be converted in the given unit
     */
    public fun convertFrom(fromUnit: LinearUnit, value: Double): Double {
        // The value is in fromUnit and the result is in this unit. For example,
        // meters.convertFrom(kilometers, 2.0) gives 2000.0.
        return coreLinearUnit.convertFrom(fromUnit.coreLinearUnit, value)
    }

    /**
     * Conversion to another measurement unit.
     *
     * @param toUnit the unit to be converted to
     * @param value the value to be converted in the given unit
     */
    public fun convertTo(toUnit: LinearUnit, value: Double): Double {
        // The value is in this unit and the result is in toUnit. For example,
        // kilometers.convertTo(meters, 1.5) gives 1500.0.
        return coreLinearUnit.convertTo(toUnit.coreLinearUnit, value)
    }

    /**
     * Conversion from meters.
     *
     * @param value the value to be converted in meters
     */
    public fun fromMeters(value: Double): Double {
        // The value is in meters and the result is in this unit. For example,
        // kilometers.fromMeters(500.0) gives 0.5.
        return coreLinearUnit.fromMeters(value)
    }

    /**
     * Conversion to meters.
     *
     * @param value the value to be converted in meters
     */
    public fun toMeters(value: Double): Double {
        // The value is in this unit and the result is in meters. For example, feet.toMeters(1.0)
        // gives 0.3048.
        return coreLinearUnit.toMeters(value)
    }

    /**
     * Wraps core linear units returned from native calls into LinearUnit instances.
     */
    internal object Factory : WrappingFactory<CoreLinearUnit, LinearUnit>(::LinearUnit)
}
