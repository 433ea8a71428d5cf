package com.sytenix

import kotlinx.coroutines.flow.StateFlow

/**
 * Objects that implement this interface can be loaded. To do so, you call the asynchronous [load] function. Once the
 * function completes, the [loadStatus] field will specify whether the object was successfully loaded. In case of an
 * after-load error, [retryLoad] method can be used to attempt the load again. To cancel the load operation, call the
 * [cancelLoad] method. Use this interface in a parameter to enable objects of any implementing types to be passed into
 * your routine, receiving the added benefit of knowing that the object is in a loaded state.
 */
public interface Loadable {

    /**
     * Initiates the asynchronous loading of the resource represented by this object. Completes silently without error if the
     * object is already loaded. Returns a failure if the object could not be loaded. To access the ultimate success or
     * failure of the load operation, see [loadStatus].
     */
    public suspend fun load(): Result<Unit>

    /**
     * Returns the load status for the object.
     */
    public val loadStatus: StateFlow<LoadStatus>

    /**
     * Cancels the load operation, if one is in progress. The load status changes to not loaded. Functionality is dependent
     * on the [Loadable] implementation.
     */
    public fun cancelLoad()

    /**
     * Retry loading the object (no-op if already loaded). Many objects cannot be loaded a second time after an initial load
     * failure. In those instances, a copy of the preexisting object needs to be created, and its load method needs to be
     * called.
     *
     * @see [load]
     */
    public suspend fun retryLoad(): Result<Unit>
}
