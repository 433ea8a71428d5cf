package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A job for synchronizing changes between an offline geodatabase and the service geodatabase
 * it was originally taken from.
 *
 * Start the job by calling [start] and observe its [status], [progress] and [messages].
 * When the job has succeeded, its [result] will be the list of [SyncLayerResult] for each
 * geodatabase layer or table.
 */
public class SyncGeodatabaseJob public constructor(
    internal val coreSyncGeodatabaseJob: CoreSyncGeodatabaseJob,
    addToCache: Boolean
) : Job<List<SyncLayerResult>> {

    /**
     * Filled on the first read of geodatabaseDeltaInfo. If that read yields null, null is stored,
     * so the next read queries the core job again.
     */
    private var _geodatabaseDeltaInfo: GeodatabaseDeltaInfo? = null

    /**
     * The geodatabase delta information of this synchronization.
     */
    public val geodatabaseDeltaInfo: GeodatabaseDeltaInfo?
        get() = _geodatabaseDeltaInfo ?: GeodatabaseDeltaInfo.Factory.convertToPublic(coreSyncGeodatabaseJob.geodatabaseDeltaInfo).also {
            _geodatabaseDeltaInfo = it
        }

    /**
     * All Job members forward to this delegate. The lambda converts the core job's list of layer
     * results into public SyncLayerResult values.
     */
    private val delegate: JobImpl<List<SyncLayerResult>> =
        JobImpl<List<SyncLayerResult>>(coreSyncGeodatabaseJob) { coreSyncGeodatabaseJob.result.convertToPublic() }

    /**
     * Runs after the delegate initializer above, so the job is fully built before it is registered
     * against its core job in the factory cache.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSyncGeodatabaseJob, this)
        }
    }

    override val status: StateFlow<JobStatus> get() = delegate.status

    override val progress: StateFlow<Int> get() = delegate.progress

    override val messages: SharedFlow<JobMessage> get() = delegate.messages

    override suspend fun cancel(): Result<Boolean> = delegate.cancel()

    override suspend fun checkStatus(): Result<Boolean> = delegate.checkStatus()

    override fun pause(): Boolean = delegate.pause()

    override suspend fun result(): Result<List<SyncLayerResult>> = delegate.result()

    override fun start(): Boolean = delegate.start()

    /**
     * Returns the String representation of the job. The job can later be restored using the [fromJsonOrNull] static method.
     */
    override fun toJson(): String = delegate.toJson()

    /**
     * The identifier used for the job on the server.
     */
    override val serverJobId: String get() = delegate.serverJobId

    public companion object {

        /**
         * Creates a [SyncGeodatabaseJob] from a JSON-formatted string, or returns `null` if that fails.
         *
         * @see toJson
         */
        public fun fromJsonOrNull(json: String): SyncGeodatabaseJob? = try {
            // Rebuilds the job through the generic job factory. The cast fails if the JSON
            // describes a different job type.
            JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as SyncGeodatabaseJob
        } catch (e: Throwable) {
            // Any Throwable, whether a parse failure or a failed cast, results in null rather than
            // an exception.
            null
        }
    }

    internal object Factory : WrapperCachingFactory<CoreSyncGeodatabaseJob, SyncGeodatabaseJob>(::SyncGeodatabaseJob)
}
