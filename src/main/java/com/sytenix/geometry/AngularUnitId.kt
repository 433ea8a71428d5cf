package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnitId

/** The [AngularUnitId] identifies an angular unit. */
public sealed class AngularUnitId(
    internal val coreAngularUnitId: CoreAngularUnitId
) {

    /** Other unit of angular measurement. */
    object Other : AngularUnitId(CoreAngularUnitId.OTHER)

    /** Angular measurements in degrees. */
    object Degrees : AngularUnitId(CoreAngularUnitId.DEGREES)


    /** Angular measurements in grads. */
    object Grads : AngularUnitId(CoreAngularUnitId.GRADS)

    /** Angular measurements in minutes. */
    object Minutes : AngularUnitId(CoreAngularUnitId.MINUTES)

    /** Angular measurements in radians. */
    object Radians : AngularUnitId(CoreAngularUnitId.RADIANS)

    /** Angular measurements in seconds. */
    object Seconds : AngularUnitId(CoreAngularUnitId.SECONDS)

    /**
     * Converts the core [AngularUnitId] to a public [AngularUnitId].
     */
    internal object Factory {
        /**
         * Each core value maps to one singleton object, so results can be compared by identity or
         * matched with `is`.
         */
        fun convertToPublic(coreAngularUnitId: CoreAngularUnitId): AngularUnitId {
            // There is no else branch, so this when must cover every CoreAngularUnitId value. A
            // core value added later stops compilation until it is mapped here.
            return when (coreAngularUnitId) {
                CoreAngularUnitId.OTHER -> Other
                CoreAngularUnitId.DEGREES -> Degrees
                CoreAngularUnitId.GRADS -> Grads
                CoreAngularUnitId.MINUTES -> Minutes
                CoreAngularUnitId.RADIANS -> Radians
                CoreAngularUnitId.SECONDS -> Seconds
            }
        }
    }
}
