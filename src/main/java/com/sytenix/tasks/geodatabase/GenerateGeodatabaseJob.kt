package com.sytenix.tasks.geodatabase

import com.sytenix.data.Geodatabase
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This is a concrete implementation of a [Job] which returns [Geodatabase] as the result.
 *
 * Achieves its abstraction from the [JobImpl] class
 */
public class GenerateGeodatabaseJob internal constructor(
    internal val coreGenerateGeodatabaseJob: CoreGenerateGeodatabaseJob,
    addToCache: Boolean
) : Job<Geodatabase> {

    /**
     * This is responsible for delegating all Job specific tasks to JobImpl class
     */
    private val jobImpl: JobImpl<Geodatabase> = JobImpl(coreGenerateGeodatabaseJob) {
        // Deferred: the core result is read and wrapped only when this lambda is invoked, not when
        // the job wrapper is built.
        Geodatabase.Factory.convertToPublic(coreGenerateGeodatabaseJob.result)
    }

    /**
     * Properties initialise in declaration order, so jobImpl is already set before this wrapper is
     * registered with the Factory cache and can be handed out for the same core job.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGenerateGeodatabaseJob, this)
        }
    }

    /**
     * Method implementation from the [Job] interface
     */
    override suspend fun checkStatus(): Result<Boolean> {
        return jobImpl.checkStatus()
    }

    /**
     * Method implementation from the [Job] interface
     */
    override suspend fun result(): Result<Geodatabase> = jobImpl.result()

    /**
     * Method implementation from the [Job] interface
     */
    override fun pause(): Boolean = jobImpl.pause()

    /**
     * Method implementation from the [Job] interface
     */
    override fun start(): Boolean = jobImpl.start()

    /**
     * Method implementation from the [Job] interface
     */
    override suspend fun cancel(): Result<Boolean> = jobImpl.cancel()

    /**
     * Method implementation from the [Job] interface
     */
    override fun toJson(): String = jobImpl.toJson()

    /**
     * Variable implementation from the [Job] interface
     */
    override val messages: SharedFlow<JobMessage>
        get() = jobImpl.messages

    /**
     * Variable implementation from the [Job] interface
     */
    override val progress: StateFlow<Int>
        get() = jobImpl.progress

    /**
     * Variable implementation from the [Job] interface
     */
    override val serverJobId: String
        get() = jobImpl.serverJobId

    /**
     * Variable implementation from the [Job] interface
     */
    override val status: StateFlow<JobStatus>
        get() = jobImpl.status

    /**
     * The Factory object extends [WrapperCachingFactory] to create and cache [GenerateGeodatabaseJob]
     * wrappers for [CoreGenerateGeodatabaseJob] objects.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGenerateGeodatabaseJob, GenerateGeodatabaseJob>(::GenerateGeodatabaseJob)

    public companion object {
        /**
         * Instantiates a [generate geodatabase job][GenerateGeodatabaseJob] object from json. It returns `null` when the job
         * cannot be recreated from the json or when the json object type does not correspond to the generate
         * geodatabase job.
         */
        public fun fromJsonOrNull(json: String): GenerateGeodatabaseJob? =
            runCatching {
                // A ClassCastException from json that describes another job type is caught by
                // runCatching and turned into null, as is any failure from parsing or conversion,
                // so callers never see an exception here.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GenerateGeodatabaseJob
            }.getOrNull()
    }
}
