package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchParametersType

/**
 * Specifies the type of stretch parameters.
 *
 * @see [StretchParameters]
 */
public sealed class StretchParametersType(internal val coreStretchParametersType: CoreStretchParametersType) {

    /** An unknown stretch. */
    public object Unknown : StretchParametersType(CoreStretchParametersType.UNKNOWN)

    /** Minimum and maximum stretching of raster values. */
    public object MinMaxStretchParameters : StretchParametersType(CoreStretchParametersType.MINMAXSTRETCHPARAMETERS)

    /** Stretching of raster values based on the standard deviation. */
    public object StandardDeviationStretchParameters : StretchParametersType(CoreStretchParametersType.STANDARDDEVIATIONSTRETCHPARAMETERS)

    /** A histogram equalization stretch. */
    public object HistogramEqualizationStretchParameters : StretchParametersType(CoreStretchParametersType.HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS)

    /** Percent Clip Stretch. */
    public object PercentClipStretchParameters : StretchParametersType(CoreStretchParametersType.PERCENTCLIPSTRETCHPARAMETERS)

    /**
     * Every core type, including `UNKNOWN`, maps to an object here. `StretchParametersFactory`
     * instead returns `null` for unknown parameters.
     */
    internal object Factory {
        /**
         * The `when` has no `else`, so a new core enum value must get a branch here before this
         * compiles.
         */
        fun convertToPublic(coreStretchParametersType: CoreStretchParametersType): StretchParametersType {
            // Names such as `MinMaxStretchParameters` resolve to the nested objects of this class,
            // not to the package-level classes with the same names.
            return when (coreStretchParametersType) {
                CoreStretchParametersType.UNKNOWN -> Unknown
                CoreStretchParametersType.HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS -> HistogramEqualizationStretchParameters
                CoreStretchParametersType.MINMAXSTRETCHPARAMETERS -> MinMaxStretchParameters
                CoreStretchParametersType.PERCENTCLIPSTRETCHPARAMETERS -> PercentClipStretchParameters
                CoreStretchParametersType.STANDARDDEVIATIONSTRETCHPARAMETERS -> StandardDeviationStretchParameters
            }
        }
    }

}
