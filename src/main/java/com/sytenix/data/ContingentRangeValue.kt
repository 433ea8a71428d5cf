package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreContingentRangeValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value with a min and max range to limit the values allowed when a contingency is not
 * met.
 */
public class ContingentRangeValue(
    internal val coreContingentRangeValue: CoreContingentRangeValue,
    addToCache: Boolean
) : ContingentValue(coreContingentRangeValue) {

    /**
     * Caches this wrapper under its core object only when addToCache is true.
     */
    init {
        if (addToCache) {
            ContingentRangeValue.Factory.cache(
                coreContingentRangeValue,
                this
            )
        }
    }

    /**
     * The maximum range value for the contingency.
     */
    private var _maxValue: Any? = null
    /**
     * Converted on first read and kept; a null conversion result is not kept, so each read retries
     * it and the force-unwrap throws.
     */
    public val maxValue: Any
        get() {
            if (_maxValue == null) {
                _maxValue = coreContingentRangeValue.maxValue.convertToPublic()
            }
            return _maxValue!!
        }

    /**
     * The minimum range value for the contingency.
     */
    private var _minValue: Any? = null
    /**
     * Same lazy conversion as maxValue; min and max are converted independently, each on its own
     * first read.
     */
    public val minValue: Any
        get() {
            if (_minValue == null) {
                _minValue = coreContingentRangeValue.minValue.convertToPublic()
            }
            return _minValue!!
        }

    /**
     * Wraps core contingent range values in public instances and caches them.
     */
    public object Factory :
        WrapperCachingFactory<CoreContingentRangeValue, ContingentRangeValue>(
            { core, addToCache -> ContingentRangeValue(core, addToCache) }
        )
}
