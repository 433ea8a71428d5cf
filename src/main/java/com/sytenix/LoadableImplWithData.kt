package com.sytenix

import com.sytenix.http.internal.portal.PortalGroupRequest
import com.sytenix.http.internal.portal.PortalUserRequest
import com.sytenix.httpcore.Request
import com.sytenix.mapping.ClientRequestSender
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalUserLoadableData

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Provides a basic implementation of Loadable interface and allow to provide a fetcher to fetch
 * the data and a creator to create the data from a json string. It also maintains the load status
 * of the Loadable.
 *
 * Initially the load status can be set to NotLoaded, or Loaded if the loadable data is provided.
 *
 * @constructor Create LoadableImplWithData with LoadStatus and Fetcher
 * @constructor Create LoadableImplWithData with LoadStatus, Request, initial loadable data and
 * creator (to create the data from the json string)
 */
internal class LoadableImplWithData<T : Any>(
    initialLoadableState: LoadStatus = LoadStatus.NotLoaded,
    private val fetcher: Fetcher? = null,
    private val creator: ((String) -> T)? = null,
) : Loadable {

    // initialize the state variable with `initialLoadStatus` as an initial value
    private val _loadStatus = MutableStateFlow(initialLoadableState)

    // expose the state variable with an immutable [StateFlow]
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    private val mutex = Mutex()

    private var loadableData: T? = null

    /**
     * Constructor for LoadableImplWithData. Creates a LoadableImplWithData with a [Fetcher] based
     * on the provided [Request].
     *
     * @param initialLoadStatus the initial [LoadStatus] of the asset
     * @param request the [Request] to be used to fetch the data
     * @param creator the function to create the data from the json string
     * @param initialLoadableData the initial loadable data to be used to create the asset
     */
    constructor(
        initialLoadStatus: LoadStatus = LoadStatus.NotLoaded,
        request: Request,
        initialLoadableData: T? = null,
        creator: (String) -> T,
    ) : this(initialLoadStatus, ResponseFetcher(request), creator) {
        // The data is readable through getOrNull before any load. If the status is NotLoaded, a
        // later load replaces it with the fetched data.
        if (initialLoadableData != null) {
            loadableData = initialLoadableData
        }
    }

    /**
     * Constructor for LoadableImplWithData. Creates a loaded LoadableImplWithData holding the given data.
     *
     * @param loadData the data to be used to create the asset
     */
    constructor(loadData: T) : this(LoadStatus.Loaded) {
        // No fetcher is set, so load and retryLoad return success immediately and never fetch.
        loadableData = loadData
    }

    companion object {
        private val json = Json {
            // Fields in the response that the data class does not declare are skipped instead of
            // failing decoding.
            ignoreUnknownKeys = true
        }
        fun createForPortalGroup(
            baseUrl: String,
            groupId: String,
            initialLoadableData: PortalGroupLoadableData? = null,
            loadStatus: LoadStatus = LoadStatus.NotLoaded
        ): LoadableImplWithData<PortalGroupLoadableData> {
            return LoadableImplWithData(
                initialLoadStatus = loadStatus,
                request = PortalGroupRequest(baseUrl, groupId),
                initialLoadableData = initialLoadableData,
                creator = { string ->
                    json.decodeFromString(
                        PortalGroupLoadableData.serializer(),
                        string
                    )
                }
            )
        }

        fun createForPortalUser(
            baseUrl: String,
            user: String,
            initialLoadableData: PortalUserLoadableData? = null
        ): LoadableImplWithData<PortalUserLoadableData> {
            return LoadableImplWithData(
                initialLoadStatus = LoadStatus.NotLoaded,
                request = PortalUserRequest(baseUrl, user),
                initialLoadableData = initialLoadableData,
                creator = { string -> json.decodeFromString(PortalUserLoadableData.serializer(), string) }
            )
        }

        /**
         * Creates a [LoadableImplWithData] with [PortalGroupLoadableData].
         *
         * @param loadableData the data to be used to create the asset.
         * @param portal the portal whose url is used as the base url
         * @return the created [LoadableImplWithData]
         */
        fun createWithPortalGroupLoadableData(
            loadableData: PortalGroupLoadableData,
            portal: Portal
        ): LoadableImplWithData<PortalGroupLoadableData> {
            return createForPortalGroup(
                portal.url,
                loadableData.id,
                initialLoadableData = loadableData,
                loadStatus = LoadStatus.NotLoaded
            )
        }
    }

    private fun updateStatus(status: LoadStatus) {
        _loadStatus.value = status
    }

    /** Cancel loading the loadable. */
    override fun cancelLoad() {
        // With no fetcher this does nothing. Otherwise only a fetch already in progress is
        // affected.
        fetcher?.cancel()
    }

    /**
     * Returns the loadable data or null if the data is not loaded yet.
     *
     * @return the loadable data or null if the data is not loaded yet.
     */
    fun getOrNull(): T? {
        return loadableData
    }

    /**
     * Only valid once the status is terminal. Any other status throws IllegalStateException.
     */
    private fun terminalResult(): Result<Unit> {
        return when (val status = loadStatus.value) {
            is LoadStatus.FailedToLoad -> Result.failure(status.error)
            is LoadStatus.Loaded -> Result.success(Unit)
            else -> error("load status expected to be Loaded or FailedToLoad")
        }
    }

    /** Fetch the data via the fetcher and create the loadable data with the creator. */
    private suspend fun fetchAndStore(): Result<Unit> {
        // A fetcher is required to load. With none, the error propagates to load or retryLoad,
        // which record it as FailedToLoad.
        val fetcher = fetcher
            ?: error("load status fetcher should not be null")
        val fetchResult = fetcher.fetch()
        // A fetch failure and a decoding failure both end up as FailedToLoad carrying that error,
        // and loadableData keeps its previous value.
        val creationResult = runCatching {
            val json = fetchResult.getOrThrow()
            loadableData = creator?.invoke(json)
                ?: error("loadable creator must not be null")
        }
        val error = creationResult.exceptionOrNull()
        // if a cancellation occurred during this load invocation, then rethrow it
        if (error is CancellationException) throw error
        if (error != null) {
            updateStatus(LoadStatus.FailedToLoad(error))
            return Result.failure(error)
        }
        updateStatus(LoadStatus.Loaded)
        return Result.success(Unit)
    }

    private suspend fun loadLocked(): Result<Unit> {
        // Any status other than NotLoaded means an earlier holder of the lock already reached a
        // result, which is returned instead of fetching twice.
        if (loadStatus.value != LoadStatus.NotLoaded) return terminalResult()
        updateStatus(LoadStatus.Loading)
        return fetchAndStore()
    }

    private suspend fun retryLocked(): Result<Unit> {
        when (loadStatus.value) {
            // Unlike load, a FailedToLoad status is fetched again here. A Loaded status is
            // returned as is.
            LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> Unit
            else -> return terminalResult()
        }
        updateStatus(LoadStatus.Loading)
        return fetchAndStore()
    }


    /**
     * Load the Loadable. If the Loadable is already loaded, this function will immediately return.
     * Otherwise, the Loadable will be loaded and the result will be returned.
     * If the Loadable is already being loaded, this function will wait for the Loadable to finish
     * loading and then return the result.
     */
    override suspend fun load(): Result<Unit> {
        try {
            when (val currentStatus = loadStatus.value) {
                is LoadStatus.NotLoaded -> Unit
                is LoadStatus.Loading -> {
                    // A concurrent load is in progress. Wait until the status becomes terminal and
                    // report that outcome instead of taking the lock.
                    loadStatus
                        .takeWhile { !it.isTerminal() }
                        .collect { }
                    return terminalResult()
                }

                is LoadStatus.Loaded -> return Result.success(Unit)
                is LoadStatus.FailedToLoad -> return Result.failure(currentStatus.error)
            }
            // The lock serialises loaders. loadLocked checks the status again because another
            // caller may have finished the load between the check above and getting the lock.
            return mutex.withLock { loadLocked() }
        } catch (e: Throwable) {
            // Cancellation is rethrown without recording a failure. Any other error, including a
            // missing fetcher, becomes FailedToLoad.
            if (e is CancellationException) throw e
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }

    /**
     * Like Loadable.load, but retries if the initial load attempt failed.
     * If Loadable was already loaded successfully, this function does not do redundant retry.
     */
    override suspend fun retryLoad(): Result<Unit> {
        try {
            when (loadStatus.value) {
                is LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> Unit
                is LoadStatus.Loading -> {
                    loadStatus
                        .takeWhile { !it.isTerminal() }
                        .collect { }
                    return terminalResult()
                }

                is LoadStatus.Loaded -> return Result.success(Unit)
            }
            return mutex.withLock { retryLocked() }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }

    /**
     * Fetcher interface to fetch the data and return the result as a json string.
     */
    internal interface Fetcher {
        suspend fun fetch(): Result<String>

        fun cancel()
    }

    /**
     * Default fetcher that fetches the data using [Request] and returns the result as a json string.
     */
    internal class ResponseFetcher(request: Request) : Fetcher {

        private val pendingRequest: CancellableRequest = CancellableRequest(request)

        /* Class which enables us to keep track of the request and cancel it if necessary */
        class CancellableRequest(val request: Request) {
            // Empty until a fetch is waiting, so cancel() before fetch() starts has no effect.
            var onCancelRequest: () -> Unit = {}
            fun cancel() {
                onCancelRequest()
            }
        }

        private suspend fun awaitCancellation(cancellableRequest: CancellableRequest) {
            suspendCancellableCoroutine { cont ->
                cancellableRequest.onCancelRequest = {
                    cancellableRequest.onCancelRequest = {}
                    cont.resume(Unit)
                }
                // Drops the callback once the wait is cancelled, so cancel() after the fetch has
                // finished has no continuation to resume.
                cont.invokeOnCancellation { cancellableRequest.onCancelRequest = {} }
            }
        }

        override fun cancel() {
            pendingRequest.cancel()
        }

        override suspend fun fetch(): Result<String> {
            // Stays true unless cancel() fired during this fetch, so cancellation of the calling
            // coroutine still propagates.
            var rethrowCancellationException = true
            return try {
                coroutineScope {
                    // This child waits for cancel() and then cancels the whole scope, which stops
                    // the in-flight sendRequest. The flag is cleared first so the outer catch
                    // returns that cancellation as a failure instead of rethrowing it.
                    val cancellationJob = launch(Dispatchers.IO) {
                        awaitCancellation(pendingRequest)
                        // if this line is executed the request was cancelled
                        rethrowCancellationException = false
                        this@coroutineScope.cancel(
                            "Network request has been cancelled: " +
                                pendingRequest.request.url,
                        )
                    }
                    val result =
                        ClientRequestSender
                            .sendRequest(pendingRequest.request.url, pendingRequest.request)
                            .mapCatching { response -> response.data.toString(Charsets.UTF_8) }
                    // a cancellation is rethrown instead of being returned as a failure
                    val error = result.exceptionOrNull()
                    // Thrown so the outer catch can tell a cancel() request (flag cleared) from
                    // cancellation of the caller (flag still set).
                    if (error is CancellationException) throw error
                    // The waiting child would otherwise keep coroutineScope from returning.
                    // Cancelling it also resets onCancelRequest, so a later cancel() with no fetch
                    // running does nothing.
                    cancellationJob.cancel()
                    result
                }
            } catch (e: Throwable) {
                // a cancellation requested through cancel() is returned as a failure
                if (e is CancellationException && rethrowCancellationException) throw e
                Result.failure(e)
            }
        }
    }
}
