package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.wrapping.WrappingFactory

/** Describes the angular measurement unit system. For example, degrees, radians. */
class AngularUnit internal constructor(internal val coreAngularUnit: CoreAngularUnit) : MeasurementUnit(coreAngularUnit){

    /** Creates a new [AngularUnit] based on the [unitId]. */
    constructor(unitId: AngularUnitId) : this(CoreAngularUnit(unitId.coreAngularUnitId))

    /** Converts angle from the [AngularUnit] specified by [fromUnit] to this [AngularUnit]. */
    fun convertFrom(fromUnit: AngularUnit, angle: Double): Double {
        // The result is in this unit and the argument is read in fromUnit; for example,
        // degrees.convertFrom(radians, Math.PI) gives 180.0.
        return coreAngularUnit.convertFrom(fromUnit.coreAngularUnit, angle)
    }

    /** Converts angle from this [AngularUnit] to the [AngularUnit] specified by [toUnit]. */
    fun convertTo(toUnit: AngularUnit, angle: Double): Double {
        // This is the reverse of convertFrom: the angle is read in this unit and returned in
        // toUnit.
        return coreAngularUnit.convertTo(toUnit.coreAngularUnit, angle)
    }

    /** Converts angle from the radians unit to this angular unit. For example, from radians to degrees. */
    fun fromRadians(radians: Double): Double {
        return coreAngularUnit.fromRadians(radians)
    }

    /** The [AngularUnitId] of the angular unit. For example: degrees, radians. */
    val angularUnitId: AngularUnitId
        get() = AngularUnitId.Factory.convertToPublic(coreAngularUnit.angularUnitId)

    /** Converts angle from this angular unit to the radians unit. For example, from degrees to radians. */
    fun toRadians(angle: Double): Double {
        // For example, degrees.toRadians(180.0) gives π.
        return coreAngularUnit.toRadians(angle)
    }

    /**
     * Wraps an existing CoreAngularUnit through the internal constructor, without going through an
     * AngularUnitId.
     */
    internal object Factory : WrappingFactory<CoreAngularUnit, AngularUnit>(::AngularUnit)

    /**
     * Both shared units are built once, when the companion is first initialized.
     */
    companion object{

        /** An [AngularUnit] created using degrees measurement unit system. */
        val degrees = AngularUnit(AngularUnitId.Degrees)

        /** An [AngularUnit] created using radians measurement unit system. */
        val radians = AngularUnit(AngularUnitId.Radians)
    }
}
