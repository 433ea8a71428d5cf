package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUTMConversionMode

/**
 * Defines the convention used when converting to and from UTM coordinates.
 */
public sealed class UtmConversionMode(
    /**
     * Represents the conversion mode.
     */
    internal val coreUtmConversionMode: CoreUTMConversionMode
) {

    /**
     * A mode that uses MGRS latitude band indicators.
     */
    public object LatitudeBandIndicators : UtmConversionMode(CoreUTMConversionMode.LATITUDEBANDINDICATORS)

    /**
     * A mode that uses N/S indicators.
     */
    public object NorthSouthIndicators : UtmConversionMode(CoreUTMConversionMode.NORTHSOUTHINDICATORS)

    /**
     * Only two modes exist. The when has no else branch, so adding a core mode breaks compilation
     * until a branch is added here.
     */
    internal object Factory {
        /**
         * Converts [CoreUTMConversionMode] to [UtmConversionMode].
         */
        fun convertToPublic(coreUtmConversionMode: CoreUTMConversionMode): UtmConversionMode = when(coreUtmConversionMode) {
            CoreUTMConversionMode.LATITUDEBANDINDICATORS -> LatitudeBandIndicators
            CoreUTMConversionMode.NORTHSOUTHINDICATORS -> NorthSouthIndicators
        }
    }
}
