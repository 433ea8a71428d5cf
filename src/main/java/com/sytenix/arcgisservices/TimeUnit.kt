package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeUnit

/**
 * Various units of time.
 */
public sealed class TimeUnit(internal val coreTimeUnit: CoreTimeUnit) {
    /**
     * Unknown time unit.
     */
    public object Unknown : TimeUnit(CoreTimeUnit.UNKNOWN)

    /**
     * Centuries time unit.
     */
    public object Centuries : TimeUnit(CoreTimeUnit.CENTURIES)

    /**
     * Days time unit.
     */
    public object Days : TimeUnit(CoreTimeUnit.DAYS)

    /**
     * Decades time unit.
     */
    public object Decades : TimeUnit(CoreTimeUnit.DECADES)

    /**
     * Hours time unit.
     */
    public object Hours : TimeUnit(CoreTimeUnit.HOURS)

    /**
     * Milliseconds time unit.
     */
    public object Milliseconds : TimeUnit(CoreTimeUnit.MILLISECONDS)

    /**
     * Minutes time unit.
     */
    public object Minutes : TimeUnit(CoreTimeUnit.MINUTES)

    /**
     * Months time unit.
     */
    public object Months : TimeUnit(CoreTimeUnit.MONTHS)

    /**
     * Seconds time unit.
     */
    public object Seconds : TimeUnit(CoreTimeUnit.SECONDS)

    /**
     * Weeks time unit.
     */
    public object Weeks : TimeUnit(CoreTimeUnit.WEEKS)

    /**
     * Years time unit.
     */
    public object Years : TimeUnit(CoreTimeUnit.YEARS)

    internal object Factory {
        /**
         * Each core unit maps to the one object that holds the same constant, so converting either
         * way round-trips. The when has no else branch, so adding a core unit breaks compilation
         * until a matching object and case are added.
         */
        fun convertToPublic(coreTimeUnit: CoreTimeUnit): TimeUnit = when (coreTimeUnit) {
            // A core UNKNOWN yields the Unknown object, never null, so the result is always
            // non-null and callers must treat Unknown as a possible value.
            CoreTimeUnit.UNKNOWN -> Unknown
            CoreTimeUnit.CENTURIES -> Centuries
            CoreTimeUnit.DAYS -> Days
            CoreTimeUnit.DECADES -> Decades
            CoreTimeUnit.HOURS -> Hours
            CoreTimeUnit.MILLISECONDS -> Milliseconds
            CoreTimeUnit.MINUTES -> Minutes
            CoreTimeUnit.MONTHS -> Months
            CoreTimeUnit.SECONDS -> Seconds
            CoreTimeUnit.WEEKS -> Weeks
            CoreTimeUnit.YEARS -> Years
        }
    }
}
