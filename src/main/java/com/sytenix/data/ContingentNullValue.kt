package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentNullValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value that allows only no value.
 *
 * This value type is used when a contingent must be `null` (no value).
 */
public class ContingentNullValue(
    internal val coreContingentNullValue: CoreContingentNullValue,
    addToCache: Boolean
) : ContingentValue(coreContingentNullValue) {

    /**
     * Registers this wrapper in the factory cache under its core object only when addToCache is
     * true; otherwise the wrapper stays out of the cache.
     */
    init {
        if (addToCache) {
            ContingentNullValue.Factory.cache(
                coreContingentNullValue,
                this
            )
        }
    }

    /**
     * Wraps core contingent null values in public instances and caches them.
     */
    public object Factory :
        WrapperCachingFactory<CoreContingentNullValue, ContingentNullValue>(
            { core, addToCache -> ContingentNullValue(core, addToCache) }
        )
}
