package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnitType

/**
 * Indicates types of units.
 */
public sealed class UnitType(
    /**
     * Represents the type of Unit.
     */
    internal val coreUnitType: CoreUnitType
) {

    /**
     * A LinearUnit (meter, yard..)
     */
    public object LinearUnit : UnitType(CoreUnitType.LINEARUNIT)

    /**
     * An AngularUnit (degree, radian..)
     */
    public object AngularUnit : UnitType(CoreUnitType.ANGULARUNIT)

    /**
     * An AreaUnit (hectare, square mile..)
     */
    public object AreaUnit : UnitType(CoreUnitType.AREAUNIT)

    /**
     * An Unknown unit type.
     */
    public object Unknown : UnitType(CoreUnitType.UNKNOWN)

    /**
     * The when has no else branch, so a new core unit type must be mapped before this compiles.
     * Each value maps to one singleton object.
     */
    internal object Factory {
        /**
         * Converts [CoreUnitType] to [UnitType].
         */
        fun convertToPublic(coreUnitType: CoreUnitType): UnitType = when(coreUnitType) {
            CoreUnitType.LINEARUNIT -> LinearUnit
            CoreUnitType.ANGULARUNIT -> AngularUnit
            CoreUnitType.AREAUNIT -> AreaUnit
            // Unknown is mapped explicitly, so conversion always returns a value and never null.
            CoreUnitType.UNKNOWN -> Unknown
        }
    }
}
