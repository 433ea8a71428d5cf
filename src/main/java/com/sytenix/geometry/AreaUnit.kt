package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.wrapping.WrappingFactory

/** Describes the area measurement unit system. For example, square meters, square feet. */
class AreaUnit internal constructor(internal val coreAreaUnit: CoreAreaUnit) : MeasurementUnit(coreAreaUnit) {

    /** Creates a new [AreaUnit] based on the [unitId]. */
    constructor(unitId: AreaUnitId) : this(CoreAreaUnit(unitId.coreAreaUnitId))

    /**
     *  Creates a new [AreaUnit] based on the provided [LinearUnit]. This means that the
     *  area unit will be a square version of the linear unit, for example, square meters.
     */
    constructor(linearUnit: LinearUnit) : this(CoreAreaUnit(linearUnit.coreLinearUnit))

    /** Converts area from the [AreaUnit] specified by [fromUnit] to this [AreaUnit]. */
    fun convertFrom(fromUnit: AreaUnit, area: Double): Double {
        // The result is in this unit and the argument is read in fromUnit.
        return coreAreaUnit.convertFrom(fromUnit.coreAreaUnit, area)
    }

    /** Converts area from this [AreaUnit] to the [AreaUnit] specified by [toUnit]. */
    fun convertTo(toUnit: AreaUnit, area: Double): Double {
        // This is the reverse of convertFrom: the area is read in this unit and returned in
        // toUnit.
        return coreAreaUnit.convertTo(toUnit.coreAreaUnit, area)
    }

    /** Converts area from square meters to this area unit. For example, from square meters to square feet. */
    fun fromSquareMeters(area: Double): Double {
        // For example, squareKilometers.fromSquareMeters(1_000_000.0) gives 1.0.
        return coreAreaUnit.fromSquareMeters(area)
    }

    /** The [AreaUnitId] of the area unit. For example: square meters, square feet. */
    val areaUnitId: AreaUnitId
        get() = AreaUnitId.Factory.convertToPublic(coreAreaUnit.areaUnitId)

    /** Converts area from this area unit to square meters. For example, from square feet to square meters. */
    fun toSquareMeters(area: Double): Double {
        // For example, squareKilometers.toSquareMeters(2.0) gives 2_000_000.0.
        return coreAreaUnit.toSquareMeters(area)
    }

    /**
     * Wraps an existing CoreAreaUnit through the internal constructor, without going through the
     * AreaUnitId or LinearUnit constructors.
     */
    internal object Factory : WrappingFactory<CoreAreaUnit, AreaUnit>(::AreaUnit)

    /**
     * These four shared units are built once, when the companion is first initialized. Any other
     * unit needs its own constructor call.
     */
    companion object {

        /** An [AreaUnit] specifying the square meters measurement unit system. */
        val squareMeters: AreaUnit = AreaUnit(AreaUnitId.SquareMeters)

        /** An [AreaUnit] specifying the square kilometers measurement unit system. */
        val squareKilometers: AreaUnit = AreaUnit(AreaUnitId.SquareKilometers)

        /** An [AreaUnit] specifying the square feet measurement unit system. */
        val squareFeet: AreaUnit = AreaUnit(AreaUnitId.SquareFeet)

        /** An [AreaUnit] specifying the square miles measurement unit system. */
        val squareMiles: AreaUnit = AreaUnit(AreaUnitId.SquareMiles)
    }
}
