package com.sytenix.tasks

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobDoneCallbackListener
import com.sytenix.internal.jni.CoreJobStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreMessageAddedCallbackListener
import com.sytenix.internal.jni.CoreProgressChangedCallbackListener
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

/**
 * The JobImpl holds an implementation of the Job, for repeated use throughout the API.
 *
 * It acts purely as a layer of abstraction over the core Job APIs.
 */
internal class JobImpl<T>(
    internal val coreJob: CoreJob, private val resultCreator: () -> T?
) : Job<T>,
    JsonSerializable by JsonSerializableImpl(coreJob) {

    /**
     * Only a non-null error is kept. While the core job has no error, each getError() call asks
     * the core job again.
     */
    private var _error: Throwable? = null

    fun getError() = _error ?: coreJob.error?.convertToPublic().also { _error = it }

    /**
     * Lazy, so resultCreator runs at most once, on the first read. A null result is cached as well
     * and is never recomputed.
     */
    private val resultValue: T? by lazy {
        resultCreator()
    }

    // The flow which exposes job progress information for a job.
    private val _progress = MutableStateFlow(coreJob.progress)

    // The progress changed callback listener used to track progress for the job.
    private val progressChangedCallbackListener = CoreProgressChangedCallbackListener {
        // Progress is read back from the core job. Because StateFlow skips equal consecutive
        // values, repeated reports of the same progress emit once.
        _progress.value = coreJob.progress
    }

    // The flow which exposes the status information for a job.
    private val _status = MutableStateFlow(JobStatus.Factory.convertToPublic(coreJob.status))

    // The job status change callback listener used to track status updates for the job.
    private val statusChangedCallbackListener = CoreJobStatusChangedCallbackListener { status ->
        _status.value = JobStatus.Factory.convertToPublic(status)
    }

    /**
     * The flow which exposes job done information for a job.
     * This is a shared flow with a replay of one. This means that the flow will replay the last
     * emitted value to new subscribers. This value is an empty Unit, as this flow simply serves
     * as a signal to wake the result() method from suspending.
     */
    private val _jobDone = MutableSharedFlow<Unit>(replay = 1)
    val jobDone: SharedFlow<Unit> = _jobDone.asSharedFlow()

    // The job done callback listener used to track job completion status.
    private val jobDoneCallbackListener = CoreJobDoneCallbackListener {
        // Emit the job done signal to wake up the result() method.
        _jobDone.tryEmit(Unit)
    }

    // The flow which exposes message information for a job.
    private val _messages = MutableSharedFlow<JobMessage>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST, extraBufferCapacity = Int.MAX_VALUE
    )
    /**
     * With unbounded extra capacity, tryEmit in the callback never fails. With replay 0, messages
     * sent while nobody collects are not kept for later collectors.
     */
    override val messages: SharedFlow<JobMessage> = _messages.asSharedFlow()

    // The message added callback listener used to track job messages.
    private val messageAddedCallbackListener =
        CoreMessageAddedCallbackListener { message ->
            _messages.tryEmit(JobMessage.Factory.convertToPublic(message)!!)
        }

    // job initializer to set callbacks
    init {
        // Property initializers run before this block, so every flow and listener exists before
        // any callback can fire.
        coreJob.setProgressChangedCallback(progressChangedCallbackListener)
        coreJob.setStatusChangedCallback(statusChangedCallbackListener)
        coreJob.setJobDoneCallback(jobDoneCallbackListener)
        coreJob.setMessageAddedCallback(messageAddedCallbackListener)
    }

    override val serverJobId: String
        get() = coreJob.serverJobId

    override val progress: StateFlow<Int> = _progress

    override val status: StateFlow<JobStatus> = _status

    /**
     * Returns the core job's answer directly. Status changes arrive only through the status
     * callback.
     */
    override fun pause() = coreJob.pause()

    override fun start() = coreJob.start()

    /**
     * runCatching also catches CancellationException, so it is rethrown below to keep coroutine
     * cancellation working instead of returning it as a failure.
     */
    override suspend fun cancel(): Result<Boolean> {
        val result = runCatching {
            // If the wrapper conversion returned null, !! would throw a NullPointerException,
            // which runCatching reports as a failure.
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreJob.cancelAsync())!!
            coreTaskWrapper.await { coreElement -> coreElement.valueAsBool }
        }
        // cancellation of the calling coroutine is not reported as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Same pattern as cancel(): native failures become Result failures, and coroutine cancellation
     * is rethrown.
     */
    override suspend fun checkStatus(): Result<Boolean> {
        val result = runCatching {
            val coreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreJob.checkStatusAsync())!!
            // wrap and return the success result
            coreTaskWrapper.await { coreElement -> coreElement.valueAsBool }
        }
        // cancellation of the calling coroutine is not reported as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * A job that never signals done leaves this suspended. Once done, repeated calls return
     * immediately.
     */
    override suspend fun result(): Result<T> {

        // Suspend the function until a signal is received from the job-done callback listener.
        // Because replay = 1, the previously emitted value is replayed here,
        // even if tryEmit on the job done listener occurred before reaching this point.
        jobDone.first()

        // The error is checked first, so a job with an error fails even if resultCreator would
        // produce a value.
        val error = getError()
        // Read only after the done signal, so resultCreator never runs before the job has
        // finished.
        val value = resultValue
        // If something went wrong during the execution of the job, the error is returned
        // as the failure. Otherwise the result must not be null.
        return when {
            error != null -> Result.failure(error)
            value == null -> Result.failure(IllegalStateException("Job result must not be null"))
            else -> Result.success(value)
        }
    }

    /**
     * The companion is the JobFactory, so JobImpl.Factory.convertToPublic maps a core job to its
     * typed public job.
     */
    companion object Factory : JobFactory()
}
