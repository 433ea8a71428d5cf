package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A job that estimates the size needed to cache tiles.
 * This job implements [Job] with a result type of [EstimateTileCacheSizeResult].
 */
public class EstimateTileCacheSizeJob internal constructor(
    internal val coreEstimateTileCacheSizeJob: CoreEstimateTileCacheSizeJob,
    addToCache: Boolean
) : Job<EstimateTileCacheSizeResult> {

    /** The job implementation handling the underlying mechanics. */
    private val jobImpl =
        JobImpl(coreEstimateTileCacheSizeJob) {
            // This lambda is stored by JobImpl rather than run here. The core result is read and
            // wrapped only when the lambda is called.
            EstimateTileCacheSizeResult.Factory.convertToPublic(coreEstimateTileCacheSizeJob.result)
        }

    /**
     * This runs after jobImpl is built. When addToCache is true, it registers this wrapper against
     * its core job so Factory can hand back this same instance later.
     */
    init {
        if (addToCache) {
            Factory.cache(coreEstimateTileCacheSizeJob, this)
        }
    }

    override fun pause(): Boolean {
        return jobImpl.pause()
    }

    override suspend fun cancel() = jobImpl.cancel()

    override suspend fun checkStatus() = jobImpl.checkStatus()

    override suspend fun result() = jobImpl.result()

    override fun start(): Boolean {
        return jobImpl.start()
    }

    override fun toJson(): String {
        return jobImpl.toJson()
    }

    override val messages: SharedFlow<JobMessage> get() = jobImpl.messages

    override val progress: StateFlow<Int> get() = jobImpl.progress

    override val serverJobId: String get() = jobImpl.serverJobId

    override val status: StateFlow<JobStatus> get() = jobImpl.status

    /**
     * Static utilities for [EstimateTileCacheSizeJob].
     *
     * Use [fromJsonOrNull] to safely reconstruct an [EstimateTileCacheSizeJob] from a JSON string.
     */
    public companion object {

        /**
         * Returns an [EstimateTileCacheSizeJob] created from a JSON string, or null if the string is
         * not a valid representation of a job.
         *
         * @param json the JSON representation of the job
         */
        public fun fromJsonOrNull(json: String): EstimateTileCacheSizeJob? =
            try {
                // A job of another type fails the cast with ClassCastException. Unparsable JSON
                // fails in fromJSON. Every Throwable from either step becomes null.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as EstimateTileCacheSizeJob
            } catch (e: Throwable) {
                null
            }
    }

    /** Factory that creates and caches [EstimateTileCacheSizeJob] wrappers. */
    internal object Factory :
        WrapperCachingFactory<CoreEstimateTileCacheSizeJob, EstimateTileCacheSizeJob>(::EstimateTileCacheSizeJob)
}
