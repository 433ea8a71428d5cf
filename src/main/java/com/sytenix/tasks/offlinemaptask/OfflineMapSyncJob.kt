package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A job which is used to sync the local offline editing to the feature service of the web map.
 *
 * ## Checking and monitoring a job
 *
 * To start or restart a job, use the [start] method.
 *
 * A job goes through a number of stages during its life cycle. Check the [JobStatus] for a list
 * of possible values.
 *
 * To monitor the status of a job, collect the [status] flow. As collecting requires a
 * coroutine context, you are responsible for scoping it.
 */
public class OfflineMapSyncJob internal constructor(
    private val coreOfflineMapSyncJob: CoreOfflineMapSyncJob,
    addToCache : Boolean
) : Job<OfflineMapSyncResult> {

    /**
     * JobImpl is given a lambda, not a value, so coreOfflineMapSyncJob.result is read and
     * converted only when the delegate invokes it, not when this wrapper is built.
     */
    private val delegate = JobImpl(coreOfflineMapSyncJob) {
        OfflineMapSyncResult.Factory.convertToPublic(coreOfflineMapSyncJob.result)
    }

    /*
    If the flag is set, the core object is stored in the factory's cache together with this wrapper.
     */
    init {
        // This init block runs after delegate is initialized, because Kotlin runs property
        // initializers and init blocks in declaration order.
        if (addToCache) {
            Factory.cache(coreOfflineMapSyncJob, this)
        }
    }

    /**
     * The result of the job.
     */
    override suspend fun result(): Result<OfflineMapSyncResult> = delegate.result()

    /**
     * Retrieves messages such as warnings reported for the job.
     */
    override val messages: SharedFlow<JobMessage>
        get() = delegate.messages

    /**
     * A flow holding the status of the job. You can collect this flow to monitor the status of
     * the job.
     */
    override val status: StateFlow<JobStatus>
        get() = delegate.status

    /**
     * Retrieves full job status information from the ArcGIS service at the instant of the request.
     */
    override suspend fun checkStatus(): Result<Boolean> = delegate.checkStatus()

    /**
     * Cancels the job.
     * Returns whether the cancel request was successful.
     */
    override suspend fun cancel(): Result<Boolean> = delegate.cancel()

    /**
     * Pauses the job. Returns whether the task is paused successfully or not.
     */
    override fun pause(): Boolean = delegate.pause()

    /**
     * Serializes the job to a JSON string. You can persist this string and use it to re-create
     * the job when it is needed again.
     */
    override fun toJson(): String = delegate.toJson()

    /**
     * A flow holding the progress of the job. You can collect this flow to monitor the progress of
     * the job.
     */
    override val progress: StateFlow<Int>
        get() = delegate.progress

    /**
     * The job ID reported by the server when [start] is called to submit this job.
     */
    override val serverJobId: String
        get() = delegate.serverJobId

    /**
     * Starts the job.
     * Returns whether the job started successfully or not.
     */
    override fun start(): Boolean  = delegate.start()

    /**
     * Describes the configurable parameters for sending back the changes made at the runtime to
     * the feature service of the web map.
     */
    public val parameters: OfflineMapSyncParameters by lazy {
        // The conversion runs once, on first access, and later reads return the same wrapper. The
        // !! throws NullPointerException on that first access if the conversion yields null.
        OfflineMapSyncParameters.Factory.convertToPublic(coreOfflineMapSyncJob.parameters)!!
    }

    /**
     * A dynamic list of [PortalItem]s	that are used to perform the synchronization.
     */
    internal val portalItems: StateFlow<List<PortalItem>> by lazy {
        // The flow is created on first access and the same instance is returned on every later
        // read.
        ObservableListFlow(coreOfflineMapSyncJob.portalItems)
    }

    /**
     * A dynamic list of [GeodatabaseDeltaInfo] that are used to perform the synchronization.
     */
    public val geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>> by lazy {
        ObservableListFlow(coreOfflineMapSyncJob.geodatabaseDeltaInfos)
    }

    /**
     * A companion object that contains a function to create an [OfflineMapSyncJob] from a Json string.
     */
    public companion object {
        /**
         * Returns null if the JSON cannot be turned into a core job, because runCatching swallows
         * any exception. It also returns null if the JSON describes a job of another type, because
         * the cast is a safe cast.
         */
        public fun fromJsonOrNull(json: String) : OfflineMapSyncJob? {
            return kotlin.runCatching {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as? OfflineMapSyncJob
            }.getOrNull()
        }
    }

    /**
     * Wrappers are built through the primary constructor, whose Boolean decides whether the new
     * wrapper registers itself in this cache.
     */
    internal object Factory : WrapperCachingFactory<CoreOfflineMapSyncJob, OfflineMapSyncJob>(
        ::OfflineMapSyncJob
    )
}
