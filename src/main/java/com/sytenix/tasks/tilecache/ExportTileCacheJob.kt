package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.TileCache
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A job that exports a tile cache.
 * This job implements [com.sytenix.tasks.Job] with a result type of [TileCache].
 */
public class ExportTileCacheJob internal constructor(
    internal val coreExportTileCacheJob: CoreExportTileCacheJob,
    addToCache: Boolean
    ) : Job<TileCache> {

    /** The job implementation handling the underlying mechanics. */
    private val jobImpl = JobImpl(coreExportTileCacheJob) { TileCache.Factory.convertToPublic(coreExportTileCacheJob.result) }

    /**
     * This runs only when addToCache is true. It ties this wrapper to its core job in Factory's
     * cache so lookups for that core job return this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreExportTileCacheJob, this)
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
     * Static utilities for [ExportTileCacheJob].
     *
     * Use [fromJsonOrNull] to safely reconstruct an [ExportTileCacheJob] from a JSON string.
     */
    public companion object {

        /**
         * Returns an [ExportTileCacheJob] created from a JSON string, or null if the string is not a valid
         * representation of a job.
         *
         * @param json the JSON representation of the job
         */
        public fun fromJsonOrNull(json: String): ExportTileCacheJob? =
            try {
                // JSON that describes a different job type throws ClassCastException at the cast,
                // and bad JSON throws in fromJSON. The catch turns any Throwable from these into
                // null instead of letting it propagate.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportTileCacheJob
            } catch (e: Throwable) {
                null
            }
    }

    /** Factory that creates and caches [ExportTileCacheJob] wrappers. */
    internal object Factory :
        WrapperCachingFactory<CoreExportTileCacheJob, ExportTileCacheJob>(::ExportTileCacheJob)
}
