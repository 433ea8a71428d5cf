package com.sytenix.internal.wrapping

import com.sytenix.internal.jni.CoreInstanceId

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Caches Core objects and allows them to be re-used in public wrapper objects.  Only holds
 * weak references, so that it does not prevent instances from being collected.
 */
internal class WeakRefWrapperCache<C, W>(callback: (C, Boolean) -> W) where C : CoreInstanceId {
    /**
     * getWrapper passes false as the second argument when it builds a wrapper on a cache miss.
     */
    private val _createWrapperCallback = callback

    /**
     * Stores a WeakReference to the public wrapper object, keyed by the instance ID of the Core
     * object.
     */
    private val _cache = HashMap<Long, WeakReference<W>>()

    /**
     * Add a weak reference to a wrapper object.  The existing entry will be overwritten if the
     * instance ID of the coreObject matches one already in the cache.
     */
    fun addWrapper(wrapper: W, coreObject: C) {
        // HashMap is not thread-safe, so every access takes this lock.
        synchronized(_cache) {
            _cache.put(coreObject.instanceId, WeakReference(wrapper))
        }
    }

    /* Retrieve a wrapper object for the given coreObject instanceId.  If an entry already exists
     * in the cache, and the wrapper has not been garbage collected, it will be returned.  If an
     * entry for the instance ID has not been created or the weak reference has been collected, it
     * will call the creation callback to initialize a new wrapper, store it in the cache, then
     * return it.
     */
    fun getWrapper(coreObject: C) =
        synchronized(_cache) {
            // A cleared reference counts as a miss and is replaced; lookup and insert share one
            // lock, so two threads never build separate wrappers for one instance ID.
            _cache[coreObject.instanceId]?.let { it.get() }
                ?: _createWrapperCallback.invoke(coreObject, false)
                    .also { _cache[coreObject.instanceId] = WeakReference(it) }
        }

    /**
     * Gets the current size of the cache of wrapper objects.
     */
    val size: Int
        get() = synchronized(_cache) {
            // The count can include entries whose wrappers were collected, since a cleared
            // reference is only replaced on the next lookup.
            _cache.size
        }
}
