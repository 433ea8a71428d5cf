/*
 * Mirrors a core loadable's status into a public StateFlow and turns its load and retry calls into
 * suspending calls that return a Result. Two callbacks registered at construction push status
 * changes into the state flow and completion errors into a one-slot shared flow. load and
 * retryLoad subscribe to that flow before starting the core call, then wait for both the
 * completion signal and a terminal status.
 */
package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDoneLoadingCallbackListener
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreLoadable
import com.sytenix.internal.kotlinextensions.runCatchingCancellable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * This class is an implementation of [Loadable] that hosts a [CoreLoadable] and ensures
 * that its [loadStatus] matches that of the provided [coreLoadable]
 */
internal open class LoadableImplWithCore(val coreLoadable: CoreLoadable) : Loadable {

    private val _loadStatus: MutableStateFlow<LoadStatus>

    init {
        val coreLoadStatus = coreLoadable.loadStatus
        // Seeded from the core's current status and error, so collectors see a value before any
        // callback fires.
        _loadStatus = MutableStateFlow(LoadStatus.convertToPublic(coreLoadStatus, coreLoadable.loadError))
    }

    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    private val coreLoadStatusChangedCallback = CoreLoadStatusChangedCallbackListener { newStatus ->
        updateStatus(LoadStatus.convertToPublic(newStatus, coreLoadable.loadError))
    }

    //Allow a buffer of 1 value so that tryEmit does not fail; on overflow the oldest value is dropped
    private val doneLoadingSharedFlow = MutableSharedFlow<CoreError?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val coreDoneLoadingCallback = CoreDoneLoadingCallbackListener { error -> doneLoadingSharedFlow.tryEmit(error) }

    /**
     * Must come after the callback properties, because Kotlin runs initializers in declaration
     * order and those fields would not yet be assigned above them.
     */
    init {
        coreLoadable.setLoadStatusChangedCallback(coreLoadStatusChangedCallback)
        coreLoadable.setDoneLoadingCallback(coreDoneLoadingCallback)
    }


    override suspend fun load(): Result<Unit> = runCatchingCancellable {
        var result = Result.success(Unit)
        // UNDISPATCHED runs the collector into first() at once, so it is subscribed before
        // coreLoadable.load() can fire the done callback; this flow has no replay, so an emission
        // before subscription would be missed.
        val job = ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            doneLoadingSharedFlow.asSharedFlow().first().let { error ->
                result =
                    if (error != null) Result.failure(error.convertToPublic()) else Result.success(Unit)
            }
        }

        coreLoadable.load()
        job.join()
        // Waits until loadStatus also satisfies isTerminal, so the status callers observe agrees
        // with the returned result.
        loadStatus.first { it.isTerminal() }
        // A non-null core error becomes a thrown exception inside the runCatchingCancellable
        // block.
        result.getOrThrow()
    }

    override suspend fun retryLoad(): Result<Unit> = runCatchingCancellable {
        var result = Result.success(Unit)
        val job = ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            doneLoadingSharedFlow.asSharedFlow().first().let { error ->
                result =
                    if (error != null) Result.failure(error.convertToPublic()) else Result.success(Unit)
            }
        }
        // The same order as in load: subscribe first, then trigger the core call.
        coreLoadable.retryLoad()
        job.join()
        loadStatus.first { it.isTerminal() }
        result.getOrThrow()
    }

    override fun cancelLoad() {
        coreLoadable.cancelLoad()
    }

    /**
     * Overwrites the state with no check; the status callback also calls this.
     */
    fun updateStatus(newLoadStatus: LoadStatus) {
        _loadStatus.value = newLoadStatus
    }
}
