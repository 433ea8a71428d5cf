package com.sytenix.mapping

import androidx.annotation.RestrictTo
import com.sytenix.arcgisservices.TimeUnit
import com.sytenix.internal.jni.CoreTimeValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a duration in time.
 */
public class TimeValue {
    /** @suppress */
    @Suppress("EXPOSE_ANONYMOUS_TYPE")
    public object Factory : WrappingFactory<CoreTimeValue, TimeValue>(::TimeValue)

    /**
     * @suppress
     */
    @RestrictTo(
        RestrictTo.Scope.LIBRARY_GROUP
    )
    /**
     * Every property reads through to this core value, and nothing is cached on the Kotlin side.
     */
    internal val coreTimeValue: CoreTimeValue

    /**
     * Used by Factory to wrap an existing core value. Public callers use the duration and unit
     * constructor.
     */
    internal constructor(coreTimeValue: CoreTimeValue) {
        this.coreTimeValue = coreTimeValue
    }

    /**
     * Creates a time value for the specified duration expressed in the specified
     * unit.
     *
     * @param duration the duration expressed in the specified unit.
     * @param unit TimeUnit the unit type that the duration is expressed.
     */
    public constructor(duration: Double, unit: TimeUnit) : this(
        CoreTimeValue(
            duration,
            unit.coreTimeUnit
        )
    )

    /**
     * The duration expressed in the specified unit.
     */
    public val duration: Double
        get() = coreTimeValue.duration

    /**
     * Gets the time unit value.
     */
    public val unit: TimeUnit
        get() = TimeUnit.Factory.convertToPublic(coreTimeValue.unit)
}
