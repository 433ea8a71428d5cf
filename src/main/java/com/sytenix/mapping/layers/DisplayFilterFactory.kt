/*
 * Builds public display filters from core ones. Plain display filters go through the caching base
 * class, which reuses a cached wrapper or creates a new DisplayFilterImpl. Scale range filters are
 * cast and handed to their own factory. Null or any other type gives null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter
import com.sytenix.internal.jni.CoreDisplayFilterType
import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The base class calls this lambda only when no wrapper is cached for the core object, and it
 * forwards shouldAddToCache.
 */
internal open class DisplayFilterFactory : WrapperCachingFactory<CoreDisplayFilter, DisplayFilter>(
    {core, shouldAddToCache -> DisplayFilterImpl(core, shouldAddToCache)}) {

    override fun convertToPublic(coreObject: CoreDisplayFilter?): DisplayFilter? {
        var result: DisplayFilter? = null
        if (coreObject != null) {
            when (coreObject.objectType) {
                CoreDisplayFilterType.DISPLAYFILTER -> {
                    // Calls the caching base lookup, not this override.
                    result = super.convertToPublic(coreObject)
                }
                CoreDisplayFilterType.SCALERANGEDISPLAYFILTER -> {
                    result = ScaleRangeDisplayFilter.Factory.convertToPublic(coreObject as CoreScaleRangeDisplayFilter)!!
                }
                else -> {}
            }
        }
        return result
    }
}
