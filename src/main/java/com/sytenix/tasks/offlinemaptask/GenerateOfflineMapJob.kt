package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A job that generates an offline map.
 *
 * @property downloadDirectoryPath The path where the map and layer files are to be written
 * @property onlineMap ArcGISMap specified for generating offline map data
 * @property parameterOverrides Adjustments (overrides) on base level job parameters
 * @property parameters Parameters directing the task generation of offline map data
 * @property task The OfflineMapTask
 */
public class GenerateOfflineMapJob internal constructor(
    internal val coreGenerateOfflineMapJob: CoreGenerateOfflineMapJob,
    addToCache: Boolean
) : Job<GenerateOfflineMapResult> {

    /**
     * This block runs in the JobImpl to build the public result. It reads the core job's result
     * and wraps it, so it returns nothing useful before the core job has a result.
     */
    private val jobImpl: JobImpl<GenerateOfflineMapResult> = JobImpl(coreGenerateOfflineMapJob) {
        val coreGenerateOfflineMapResult = coreGenerateOfflineMapJob.getResult()

        return@JobImpl GenerateOfflineMapResult.Factory.convertToPublic(coreGenerateOfflineMapResult)
    }

    /**
     * Property initializers and init blocks run in textual order, so jobImpl is already assigned
     * when this instance is handed to the cache.
     */
    init {
        // The wrapper is registered under its core job only when addToCache is true.
        if (addToCache) GenerateOfflineMapJob.Factory.cache(coreGenerateOfflineMapJob, this)
    }

    /**
     * This is not cached, so every read goes to the core job.
     */
    public val downloadDirectoryPath: String
        get() = coreGenerateOfflineMapJob.getDownloadDirectoryPath()

    /**
     * A flow with the [JobMessage]s of the job.
     */
    public override val messages: SharedFlow<JobMessage>
        get() = jobImpl.messages

    /**
     * The wrapper is built on first read and reused after that. There is no locking, so two
     * threads reading first at the same time may each convert, and the last write wins.
     */
    private var _onlineMap: ArcGISMap? = null
    public val onlineMap: ArcGISMap
        get() {
            var map = _onlineMap
            if (map == null) {
                map = ArcGISMap.Factory.convertToPublic(coreGenerateOfflineMapJob.getOnlineMap())!!
                _onlineMap = map
            }
            return map
        }

    private var _parameterOverrides: GenerateOfflineMapParameterOverrides? = null
    public val parameterOverrides: GenerateOfflineMapParameterOverrides
        get() {
            var overrides = _parameterOverrides
            if (overrides == null) {
                overrides = GenerateOfflineMapParameterOverrides.Factory.convertToPublic(coreGenerateOfflineMapJob.getParameterOverrides())!!
                _parameterOverrides = overrides
            }
            return overrides
        }

    private var _parameters: GenerateOfflineMapParameters? = null
    public val parameters: GenerateOfflineMapParameters
        get() {
            // _parameters is only ever assigned a non-null value, so the !! on the next line
            // cannot throw on a single thread.
            if (_parameters == null) _parameters = GenerateOfflineMapParameters.Factory.convertToPublic(coreGenerateOfflineMapJob.getParameters())
            return _parameters!!
        }

    /**
     * A StateFlow that observes the job [progress].
     * Refer to [status] to know if a job succeeded.
     */
    public override val progress: StateFlow<Int>
        get() = jobImpl.progress

    /**
     * The job ServerJobId
     */
    public override val serverJobId: String
        get() = jobImpl.serverJobId

    /**
     * A StateFlow that observes the [JobStatus] of the job.
     */
    public override val status: StateFlow<JobStatus>
        get() = jobImpl.status

    /**
     * This uses the same lazy pattern as onlineMap: the OfflineMapTask wrapper is converted once
     * and then reused.
     */
    private var _task: OfflineMapTask? = null
    internal val task: OfflineMapTask
        get() {
            var task = _task
            if (task == null) {
                task = OfflineMapTask.Factory.convertToPublic(coreGenerateOfflineMapJob.getTask())!!
                _task = task
            }
            return task
        }

    /**
     * Attempts to cancel the [Job]. Returns true, if the job is canceled or already canceled; returns false, if the cancellation failed,
     * and the job is likely to succeed.
     *
     * Note: This method is a suspend function.
     */
    public override suspend fun cancel(): Result<Boolean> = jobImpl.cancel()

    /**
     * Checks the current state of the job without waiting for a polling notification from the server.
     *
     * Note: This method is a suspend function.
     */
    public override suspend fun checkStatus(): Result<Boolean> = jobImpl.checkStatus()

    /**
     * Attempts to pause the job.
     */
    public override fun pause(): Boolean = jobImpl.pause()

    /**
     * Waits for the job to finish and returns its result.
     * Note: Offline map job result can be used to access the generated offline map.
     *
     * Note: This is a suspend function.
     */
    public override suspend fun result(): Result<GenerateOfflineMapResult> = jobImpl.result()

    /**
     * Starts the job. Returns true, if the job is started or running; returns false, if the job fails to start.
     */
    public override fun start(): Boolean = jobImpl.start()

    /**
     * Converts the Job to a JSON object.
     */
    public override fun toJson(): String = jobImpl.toJson()

    public companion object {

        /**
         * Initializes a job from the specified JSON string.
         *
         * If the JSON string does not represent a Job, it will return null.
         *
         * @param json The JSON string representing the Job object to initialize.
         */
        public fun fromJsonOrNull(json: String): GenerateOfflineMapJob? {
            // Any Throwable gives null. That covers JSON that cannot be parsed, and JSON for
            // another job type, where the cast throws.
            return try {
                val instance = CoreJob.fromJSON(json)
                JobImpl.Factory.convertToPublic(instance) as GenerateOfflineMapJob
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * The factory takes the two-argument constructor, so it decides addToCache for the wrappers it
     * creates.
     */
    public object Factory : WrapperCachingFactory<CoreGenerateOfflineMapJob, GenerateOfflineMapJob>(::GenerateOfflineMapJob)
}
