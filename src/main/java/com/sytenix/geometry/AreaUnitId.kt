package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnitId

/** The [AreaUnitId] identifies an area unit. */
public sealed class AreaUnitId(internal val coreAreaUnitId: CoreAreaUnitId) {

    /** Other unit of area measurement. */
    object Other : AreaUnitId(CoreAreaUnitId.OTHER)

    /** Area measurements in acres. */
    object Acres : AreaUnitId(CoreAreaUnitId.ACRES)

    /** Area measurements in hectares. */
    object Hectares: AreaUnitId(CoreAreaUnitId.HECTARES)

    /** Area measurements in square centimeters. */
    object SquareCentimeters: AreaUnitId(CoreAreaUnitId.SQUARECENTIMETERS)

    /** Area measurements in square decimeters. */
    object SquareDecimeters : AreaUnitId(CoreAreaUnitId.SQUAREDECIMETERS)

    /** Area measurements in square feet. */
    object SquareFeet: AreaUnitId( CoreAreaUnitId.SQUAREFEET)

    /** Area measurements in square kilometers. */
    object SquareKilometers : AreaUnitId(CoreAreaUnitId.SQUAREKILOMETERS)

    /** Area measurements in square meters. */
    object SquareMeters : AreaUnitId(CoreAreaUnitId.SQUAREMETERS)

    /** Area measurements in square millimeters. */
    object SquareMillimeters : AreaUnitId(CoreAreaUnitId.SQUAREMILLIMETERS)

    /** Area measurements in square miles. */
    object SquareMiles : AreaUnitId(CoreAreaUnitId.SQUAREMILES)

    /** Area measurements in square yards. */
    object SquareYards : AreaUnitId(CoreAreaUnitId.SQUAREYARDS)

    /**
     * Converts the core [AreaUnitId] to a public [AreaUnitId].
     */
    internal object Factory {
        /**
         * Returns the singleton object for each core value, so two calls with the same value give
         * the same instance and `is` checks work.
         */
        fun convertToPublic(coreAreaUnitId: CoreAreaUnitId): AreaUnitId {
            // There is no else branch, so this when must cover every CoreAreaUnitId value. A core
            // value added later stops compilation until it gets a case here.
            return when (coreAreaUnitId) {
                // OTHER is mapped to Other like any named unit, so it is never turned into null or
                // an exception.
                CoreAreaUnitId.OTHER -> Other
                CoreAreaUnitId.ACRES -> Acres
                CoreAreaUnitId.HECTARES -> Hectares
                CoreAreaUnitId.SQUARECENTIMETERS -> SquareCentimeters
                CoreAreaUnitId.SQUAREDECIMETERS -> SquareDecimeters
                CoreAreaUnitId.SQUAREFEET -> SquareFeet
                CoreAreaUnitId.SQUAREKILOMETERS -> SquareKilometers
                CoreAreaUnitId.SQUAREMETERS -> SquareMeters
                CoreAreaUnitId.SQUAREMILLIMETERS -> SquareMillimeters
                CoreAreaUnitId.SQUAREMILES -> SquareMiles
                CoreAreaUnitId.SQUAREYARDS -> SquareYards
            }
        }
    }
}
