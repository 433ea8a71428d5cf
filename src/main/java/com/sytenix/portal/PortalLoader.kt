package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreLoadable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository that manages [Loadable.load] calls for [portal]. Merges results from both core and the portal
 * itself. Make sure load() and its related functions are called in this repository.
 */
internal class PortalLoader(corePortal: CoreLoadable) : LoadableImplWithCore(corePortal) {

    /**
     * The [Portal] whose loading will be managed.
     */
    lateinit var portal: Portal

    /**
     * Used to prevent multiple concurrent loads.
     */
    private val mutex = Mutex()

    /**
     * The result from fetching the portal info. When this property has a success value,
     * it will be the [PortalInfo] of the [portal]. Since it will be assigned before calling
     * `core.load()`, it is guaranteed not null during loading.
     */
    private var loadableData: Result<PortalInfo>? = null

    /**
     * Loads the [portal] resource. The portal info is fetched first, then the core object is loaded,
     * and the portal is given either the fetched [PortalInfo] or the error that occurred.
     *
     * If the portal has already loaded or failed to load, the result of that attempt is returned
     * without loading again. If a load is already in progress, this suspends until it finishes.
     *
     * @return A [Result] that is successful when the portal loaded, or holds the exception
     * that was encountered while attempting to load the portal.
     */
    override suspend fun load(): Result<Unit> {
        // Any failure other than cancellation, including the error() calls below, ends in
        // FailedToLoad through the catch block.
        try {
            // This first read is a fast path taken without the lock. Only NotLoaded takes the
            // lock, and the status is checked again once the lock is held.
            return when (val status = loadStatus.value) {
                // if this has already loaded successfully return success immediately
                is LoadStatus.Loaded -> Result.success(Unit)
                // if this has already failed to load, return the error
                is LoadStatus.FailedToLoad -> Result.failure(status.error)
                // start the loading process if not loaded/loading or failed to load.
                is LoadStatus.NotLoaded -> {
                    // there can only be one load operation in progress at a time
                    mutex.withLock {
                        // return the result immediately the repository has achieved a terminal state and
                        // load can't be called
                        if (loadStatus.value != LoadStatus.NotLoaded) {
                            // Another caller may have finished loading while this one waited for
                            // the mutex. Its terminal result is returned instead of loading a
                            // second time.
                            return when (val terminalStatus = loadStatus.value) {
                                is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                                is LoadStatus.Loaded -> Result.success(Unit)
                                else -> error("load status expected to be Loaded or FailedToLoad")
                            }
                        }
                        // Loading is set before the fetch, so callers arriving now take the
                        // Loading branch and wait on the status instead of queuing on the mutex.
                        updateStatus(LoadStatus.Loading)
                        // fetch portal info and handle failure
                        portal.fetchPortalInfo().also { fetchResult ->
                            fetchResult.exceptionOrNull()?.let {
                                // A failed fetch ends the load here, so the core object is never
                                // loaded. The return exits load() and withLock releases the mutex.
                                updateStatus(LoadStatus.FailedToLoad(it))
                                return Result.failure(it)
                            } ?: run {
                                // fetch was successful, assign success value to property
                                loadableData = fetchResult
                            }
                        }
                        // The core loads only after a successful fetch, so loadableData holds a
                        // success value for the whole core load.
                        super.load().also { result ->
                            result.exceptionOrNull()?.let {
                                // A core failure discards the fetched info, and the portal
                                // receives only the core error.
                                loadableData = null
                                portal.setPortalInfoOrError(null, it)
                            } ?: run {
                                // On success the portal receives the PortalInfo fetched above.
                                portal.setPortalInfoOrError(loadableData?.getOrNull(), null)
                            }
                        }
                    }
                }
                // if the repository is in the process of loading, suspend until it is no longer loading
                is LoadStatus.Loading -> {
                    // suspend until loading finishes
                    loadStatus.takeWhile { !it.isTerminal() }.collect()
                    // takeWhile stops at the first terminal status, so the value read here is
                    // normally Loaded or FailedToLoad.
                    when (val terminalStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> error("load status expected to be Loaded or FailedToLoad")
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so it propagates to the caller instead of being recorded as
            // a load failure.
            if (e is CancellationException) throw e
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }

    /**
     * Retries the load operation if the [portal] failed to load.
     *
     * @return A [Result] that is successful when the portal loaded, or holds the exception
     * that was encountered while attempting to load the portal resource.
     */
    override suspend fun retryLoad(): Result<Unit> {
        // Same flow as load(), except that FailedToLoad starts a new attempt instead of returning
        // the old error.
        try {
            return when (val status = loadStatus.value) {
                // if this has already loaded successfully return success immediately
                is LoadStatus.Loaded -> Result.success(Unit)
                // start the loading process if not loaded/loading or failed to load.
                is LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> {
                    // there can only be one load operation in progress at a time
                    mutex.withLock {
                        // return the result immediately the repository has achieved a terminal state and
                        // load can't be called
                        if (loadStatus.value != LoadStatus.NotLoaded &&
                            loadStatus.value !is LoadStatus.FailedToLoad
                        ) {
                            // Under the lock, both NotLoaded and FailedToLoad go on to reload. If
                            // another retry succeeded while this one waited, its success is
                            // returned. If it failed, another attempt is made.
                            return when (val terminalStatus = loadStatus.value) {
                                is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                                is LoadStatus.Loaded -> Result.success(Unit)
                                else -> error("load status expected to be Loaded or FailedToLoad")
                            }
                        }
                        updateStatus(LoadStatus.Loading)
                        // fetch portal info and handle failure
                        portal.fetchPortalInfo().also { fetchResult ->
                            fetchResult.exceptionOrNull()?.let {
                                updateStatus(LoadStatus.FailedToLoad(it))
                                return Result.failure(it)
                            } ?: run {
                                // fetch was successful, assign success value to property
                                loadableData = fetchResult
                            }
                        }
                        // retryLoad() is used on the core object so that it can load again after
                        // an earlier failure.
                        super.retryLoad().also { result ->
                            result.exceptionOrNull()?.let {
                                loadableData = null
                                portal.setPortalInfoOrError(null, it)
                            } ?: run {
                                portal.setPortalInfoOrError(loadableData?.getOrNull(), null)
                            }
                        }
                    }
                }
                // if the repository is in the process of loading, suspend until it is no longer loading
                is LoadStatus.Loading -> {
                    // Suspends until the load in progress reaches a terminal status.
                    loadStatus.takeWhile { !it.isTerminal() }.collect()
                    when (val terminalStatus = loadStatus.value) {
                        is LoadStatus.FailedToLoad -> Result.failure(terminalStatus.error)
                        is LoadStatus.Loaded -> Result.success(Unit)
                        else -> error("load status expected to be Loaded or FailedToLoad")
                    }
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }
}
