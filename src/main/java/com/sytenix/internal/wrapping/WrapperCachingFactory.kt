package com.sytenix.internal.wrapping

import com.sytenix.internal.jni.CoreInstanceId

/**
 * Creator factory for wrapping classes.  The wrapper objects will be cached
 * for any wrapper existing on the native side.
 */
public open class WrapperCachingFactory<E, T>(creator: (E, Boolean) -> T) : ArcGISFactory<E, T>()
        where E : CoreInstanceId {
    private val wrapperCache = WeakRefWrapperCache(creator)

    /**
     * A null core object maps to null; otherwise the cached wrapper for its instance ID is reused.
     */
    override fun convertToPublic(coreObject: E?): T? = coreObject?.let {
        wrapperCache.getWrapper(it)
    }

    /**
     * Puts the wrapper object into the cache for future use.
     * Caller must pass a valid CoreObject.
     */
    internal fun cache(coreObject: E, thisRef: T) {
        // Replaces any wrapper cached for the same instance ID, so later lookups return thisRef.
        wrapperCache.addWrapper(thisRef, coreObject)
    }
}
