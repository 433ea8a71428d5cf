package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A range domain is a Domain that limits field values to a fixed range. It
 * consists of two objects that specify minimum and maximum values,
 * respectively.
 */
public class RangeDomain internal constructor(
    internal val coreRangeDomain: CoreRangeDomain
) : Domain(coreRangeDomain) {

    /**
     * Each value is converted once and cached. If the core has no value, null is stored, which
     * counts as unset, so every later read asks the core again.
     */
    private var _maxValue: Any? = null
    private var _minValue: Any? = null

    /**
     * The maximum value defined by the range domain
     */
    public val maxValue: Any? get() = _maxValue ?: coreRangeDomain.maxValue?.convertToPublic<Any>().also{ _maxValue = it }

    /**
     * The minimum value defined by the range domain
     */
    public val minValue: Any? get() = _minValue ?: coreRangeDomain.minValue?.convertToPublic<Any>().also{ _minValue = it }

    @Suppress("UNUSED")
    internal object Factory :
        WrappingFactory<CoreRangeDomain, RangeDomain>(::RangeDomain)
}
