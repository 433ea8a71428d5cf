/*
 * Mirrors the core parameters type as a sealed class, with one object per core value and a lookup
 * from a core value to its object.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParametersType

/**
 * The `AddRastersParameters` type.
 */
internal sealed class AddRastersParametersType(internal val coreAddRastersParametersType: CoreAddRastersParametersType) {
    /**
     * AddRastersParameters.
     */
    internal object AddRastersParameters : AddRastersParametersType(CoreAddRastersParametersType.ADDRASTERSPARAMETERS)

    /**
     * FrameCameraAddRastersParameters.
     */
    internal object FrameCameraAddRastersParameters : AddRastersParametersType(CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS)

    internal object Factory {
        fun convertToPublic(
            coreAddRastersParametersType: CoreAddRastersParametersType
        ): AddRastersParametersType {
            // Each core value maps to the object built from that same value, so reading
            // coreAddRastersParametersType back gives the value passed in.
            return when (coreAddRastersParametersType) {
                CoreAddRastersParametersType.ADDRASTERSPARAMETERS -> AddRastersParameters
                CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS -> FrameCameraAddRastersParameters
            }
        }
    }
}
