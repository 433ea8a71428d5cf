package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJob
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a long-running task that can be monitored and managed.
 *
 * ## Job Control
 *
 * - Start with `start()`
 * - Pause with `pause()`
 * - Cancel with `cancel()`
 *
 * ## Progress and Status Monitoring
 *
 * Monitor jobs using the `progress`, `status` and `messages` flows:
 * - `progress`: Provides the progress of the job
 * - `status`: Reports the current [JobStatus]
 * - `messages`: Delivers messages from the job
 *
 * ## Job Results
 *
 * The job result is accessed through `result()`, which suspends until the job is done.
 *
 * @param T The type of the result returned by the job.
 */
public interface Job<T> : JsonSerializable {

    /**
     * A state flow that updates the progress of the job.
     */
    public val progress: StateFlow<Int>

    /**
     * A state flow that updates the status of the job. See [JobStatus].
     */
    public val status: StateFlow<JobStatus>

    /**
     * A shared flow that emits the [JobMessage] objects received from the job.
     */
    public val messages: SharedFlow<JobMessage>

    /**
     * The job identifier on the server.
     */
    public val serverJobId: String

    /**
     * Starts execution of the job.
     *
     * @return true if the job was started, false otherwise
     */
    public fun start(): Boolean

    /**
     * Pauses the execution of the job.
     *
     * @return true if the job was paused, false otherwise
     */
    public fun pause(): Boolean

    /**
     * Requests cancellation of the job.
     *
     * This method suspends while the request is processed.
     *
     * @return a [Result] of type Boolean
     */
    public suspend fun cancel(): Result<Boolean>

    /**
     * Checks the status of the job.
     *
     * This method suspends while the status check is processed.
     *
     * @return a [Result] of type Boolean
     */
    public suspend fun checkStatus(): Result<Boolean>


    /**
     * Waits until the job is done, then returns the result.
     *
     * A successful [Result] returns a non-null value of type [T].
     *
     * Failure cases:
     * - The job has an error
     * - The result value is null
     *
     * @return a [Result].
     */
    public suspend fun result(): Result<T>

    /**
     * Its function is internal, so only code in this module can rebuild a job from JSON.
     */
    public companion object {
        /**
         * Decodes a JSON string to a representation of a Job.
         * @param json the JSON representation of the job
         * @return the [Job], or null if the JSON string could not be converted to a Job
         */
        internal fun fromJsonOrNull(json: String): Job<*>? {
            // Any Throwable becomes null, including a native parse failure and the
            // NotImplementedError that JobFactory throws for a job type it has no branch for.
            return try {
                // JobImpl.Factory is a JobFactory, so the returned job is the public class that
                // matches the decoded core job's type.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json))
            } catch(t: Throwable) {
                null
            }
        }
    }
}
