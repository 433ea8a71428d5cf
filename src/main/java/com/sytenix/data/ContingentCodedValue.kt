package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentCodedValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value with a coded value that is used to limit the values allowed when a contingency
 * is not met.
 */
public class ContingentCodedValue(
    internal val coreContingentCodedValue: CoreContingentCodedValue,
    addToCache: Boolean
) : ContingentValue(coreContingentCodedValue) {

    /**
     * Puts this wrapper in the factory cache under its core object only when addToCache is true.
     */
    init {
        if (addToCache) {
            ContingentCodedValue.Factory.cache(
                coreContingentCodedValue,
                this
            )
        }
    }

    /**
     * The coded value that applies to the contingency.
     */
    private var _codedValue: CodedValue? = null
    /**
     * Converted on first read and kept, so every later read returns the same CodedValue object
     * without another core call.
     */
    public val codedValue: CodedValue
        get() {
            if (_codedValue == null) {
                _codedValue = CodedValue.Factory.convertToPublic(coreContingentCodedValue.codedValue)
            }
            return _codedValue!!
        }

    /**
     * Wraps core contingent coded values in public instances and caches them.
     */
    public object Factory :
        WrapperCachingFactory<CoreContingentCodedValue, ContingentCodedValue>(
            { core, addToCache -> ContingentCodedValue(core, addToCache) }
        )
}
