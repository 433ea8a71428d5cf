package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentAnyValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value that allows any value.
 *
 * This value type is used when a contingent value should accept any input.
 */
public class ContingentAnyValue(
    internal val coreContingentAnyValue: CoreContingentAnyValue,
    addToCache: Boolean
) : ContingentValue(coreContingentAnyValue) {

    /**
     * Registers this wrapper in the factory cache under its core object only when addToCache is
     * true; otherwise the wrapper stays out of the cache.
     */
    init {
        if (addToCache) {
            ContingentAnyValue.Factory.cache(
                coreContingentAnyValue,
                this
            )
        }
    }

    /**
     * Wraps core contingent any values in public instances and caches them.
     */
    public object Factory :
        WrapperCachingFactory<CoreContingentAnyValue, ContingentAnyValue>(
            { core, addToCache -> ContingentAnyValue(core, addToCache) }
        )
}
