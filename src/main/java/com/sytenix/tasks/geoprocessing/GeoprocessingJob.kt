package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * A geoprocessing job.
 **/
@Suppress("RedundantOverride")
public class GeoprocessingJob internal constructor(
    internal val coreGeoprocessingJob: CoreGeoprocessingJob,
    addToCache: Boolean
) : Job<GeoprocessingResult> {

    /**
     * JobImpl supplies the shared job behaviour; this lambda reads the core result and wraps it as
     * a GeoprocessingResult.
     */
    private val jobImpl = JobImpl(coreGeoprocessingJob) {
        GeoprocessingResult.Factory.convertToPublic(coreGeoprocessingJob.result)
    }

    /**
     * Holds the first converted parameters so later reads return the same wrapper. The !! in the
     * getter throws NullPointerException if conversion yields null.
     */
    private var _parameters: GeoprocessingParameters? = null

    init {
        // Registers this wrapper for its core job only when asked, so factory lookups for that
        // core job return this instance.
        if (addToCache) {
            Factory.cache(coreGeoprocessingJob, this)
        }
    }

    /**
     * Cancels the job.
     */
    override suspend fun cancel() = jobImpl.cancel()

    /**
     * Checks the status of the job.
     */
    override suspend fun checkStatus() = jobImpl.checkStatus()

    /**
     * The messages associated with the job.
     */
    override val messages
        get() = jobImpl.messages

    /**
     * The job's geoprocessing parameters.
     */
    public val parameters: GeoprocessingParameters
        get() = _parameters
            ?: GeoprocessingParameters.Factory
                .convertToPublic(coreGeoprocessingJob.parameters)!!
                .also { _parameters = it }

    /**
     * The current progress of the job.
     */
    override val progress: StateFlow<Int>
        get() = jobImpl.progress

    /**
     * The server-assigned ID of the job.
     */
    override val serverJobId: String
        get() = jobImpl.serverJobId

    /**
     * The status of the job.
     */
    override val status: StateFlow<JobStatus>
        get() = jobImpl.status

    /**
     * Attempts to pause the job.
     */
    override fun pause(): Boolean = jobImpl.pause()

    /**
     * Retrieve the job result.
     */
    override suspend fun result() = jobImpl.result()

    /**
     * Attempts to start the job.
     */
    override fun start() = jobImpl.start()

    /**
     * Returns the JSON representation of the job.
     */
    override fun toJson() = jobImpl.toJson()

    internal object Factory :
        WrapperCachingFactory<CoreGeoprocessingJob, GeoprocessingJob>(::GeoprocessingJob)

    internal companion object {
        fun fromJsonOrNull(json: String): GeoprocessingJob? {
            // A JSON parse failure, or a job that is not a GeoprocessingJob (failed cast), yields
            // null instead of throwing.
            return runCatching {
                val coreJob = CoreJob.fromJSON(json)
                JobImpl.Factory.convertToPublic(coreJob) as GeoprocessingJob
            }.getOrNull()
        }
    }
}
