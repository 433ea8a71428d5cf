package com.sytenix.data

import com.sytenix.internal.jni.CoreStatisticType

/**
 * Defines the possible statistics to perform for a field.
 */
public sealed class StatisticType private constructor(coreStatisticType: CoreStatisticType) {

    /**
     * Return the average of the values in the field or fields across records.
     */
    public object Average : StatisticType(CoreStatisticType.AVERAGE)

    /**
     * Return the number of items in the field or fields.
     */
    public object Count : StatisticType(CoreStatisticType.COUNT)

    /**
     * Return the highest value in the field or fields.
     */
    public object Maximum : StatisticType(CoreStatisticType.MAXIMUM)

    /**
     * Return the lowest value in the field or fields.
     */
    public object Minimum : StatisticType(CoreStatisticType.MINIMUM)

    /**
     * Return the standard deviation of the values in the field or fields.
     */
    public object StandardDeviation : StatisticType(CoreStatisticType.STANDARDDEVIATION)

    /**
     * Return the sum of values in the field or fields.
     */
    public object Sum : StatisticType(CoreStatisticType.SUM)
    
    /**
     * Return the variance of values in the field or fields.
     */
    public object Variance : StatisticType(CoreStatisticType.VARIANCE)

    /**
     * Setters elsewhere write this value back to core, so each object must carry its exact core
     * counterpart.
     */
    internal val coreStatisticType = coreStatisticType

    internal object Factory {
        fun convertToPublic(coreStatisticType: CoreStatisticType): StatisticType {
            // Used as an expression, this when must cover every CoreStatisticType value, so a new
            // core value needs its own branch here. Each branch returns a singleton, so two reads
            // of the same core value give the identical object.
            return when (coreStatisticType) {
                CoreStatisticType.AVERAGE -> Average
                CoreStatisticType.COUNT -> Count
                CoreStatisticType.MAXIMUM -> Maximum
                CoreStatisticType.MINIMUM -> Minimum
                CoreStatisticType.STANDARDDEVIATION -> StandardDeviation
                CoreStatisticType.SUM -> Sum
                CoreStatisticType.VARIANCE -> Variance
            }
        }
    }
}
