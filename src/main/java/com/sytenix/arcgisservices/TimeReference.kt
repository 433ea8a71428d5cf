package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeReference
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Time reference information for a Local Time zone aware data frame
 */
public class TimeReference internal constructor(internal val coreTimeReference: CoreTimeReference) {

    /**
     * A boolean value that indicates whether the data observes daylight savings variations such as Daylight Saves Time.
     */
    public fun getRespectsDaylightSavings(): Boolean {
        // Both getters read through to the core object on every call. Nothing is cached in this
        // wrapper.
        return coreTimeReference.respectsDaylightSavings
    }

    /**
     * An IANA (Internet Assigned Numbers Authority) time zone name.
     */
    public fun getTimeZone(): String {
        return coreTimeReference.timeZone
    }

    /**
     * The constructor is internal, so instances only come from wrapping an existing core
     * reference.
     */
    internal object Factory : WrappingFactory<CoreTimeReference, TimeReference>(::TimeReference)
}
