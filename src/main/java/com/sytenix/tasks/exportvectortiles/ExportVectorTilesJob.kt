/*
 * Wraps a native vector tile export job and exposes it through the generic Job interface. Status,
 * progress, messages and lifecycle calls all forward to a JobImpl delegate built over the same
 * core job. The delegate produces the typed ExportVectorTilesResult by converting the core result.
 * Parameters and portal item are converted from the core job on first read and then kept, so
 * repeated reads return the same wrapper.
 */
package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A job that exports a vector tile cache meant to be used primarily as an offline resource.
 */
public class ExportVectorTilesJob internal constructor(
    internal val coreExportVectorTilesJob: CoreExportVectorTilesJob,
    addToCache: Boolean
) : Job<ExportVectorTilesResult> {

    /**
     * The lambda reads and converts the core job's result only when the delegate invokes it, not
     * while this object is constructed.
     */
    private val delegate: JobImpl<ExportVectorTilesResult> = JobImpl(coreExportVectorTilesJob) {
        ExportVectorTilesResult.Factory.convertToPublic(coreExportVectorTilesJob.result)
    }

    /**
     * Registering this wrapper in the factory cache under its core job lets later conversions of
     * that core job return this same instance. When addToCache is false, registration is skipped.
     */
    init {
        if (addToCache) {
            Factory.cache(coreExportVectorTilesJob, this)
        }
    }

    /**
     * The path where item resources are downloaded.
     */
    public val itemResourceCachePath: String get() = coreExportVectorTilesJob.itemResourceCachePath

    /**
     * The field stays uninitialized until the first read of parameters.
     */
    private lateinit var _parameters: ExportVectorTilesParameters

    /**
     * The parameters defining the vector tiles to be exported.
     */
    public val parameters: ExportVectorTilesParameters
        get() {
            if (!::_parameters.isInitialized) {
                // The !! throws if conversion yields null, and the field then stays uninitialized.
                _parameters = ExportVectorTilesParameters.Factory.convertToPublic(coreExportVectorTilesJob.parameters)!!
            }
            return _parameters
        }

    private var _portalItem: PortalItem? = null

    /**
     * The [PortalItem] of this job.
     */
    internal val portalItem: PortalItem
        get() {
            // If the conversion result is null, the !! throws before anything is stored. The next
            // read then tries the conversion again.
            return _portalItem ?: run {
                PortalItem.Factory.convertToPublic(coreExportVectorTilesJob.portalItem)!!.also {
                    _portalItem = it
                }
            }
        }

    /**
     * The vector tile cache path that this job will export.
     */
    public val vectorTileCachePath: String get() = coreExportVectorTilesJob.vectorTileCachePath

    override val messages: SharedFlow<JobMessage>
        get() = delegate.messages

    override val progress: StateFlow<Int>
        get() = delegate.progress

    override suspend fun result(): Result<ExportVectorTilesResult> {
        return delegate.result()
    }

    override val serverJobId: String
        get() = delegate.serverJobId

    override val status: StateFlow<JobStatus> get() = delegate.status

    override fun start(): Boolean {
        return delegate.start()
    }

    override fun pause(): Boolean {
        return delegate.pause()
    }

    override suspend fun cancel(): Result<Boolean> {
        return delegate.cancel()
    }

    override suspend fun checkStatus(): Result<Boolean> {
        return delegate.checkStatus()
    }

    override fun toJson(): String {
        return delegate.toJson()
    }

    internal object Factory :
        WrapperCachingFactory<CoreExportVectorTilesJob, ExportVectorTilesJob>(::ExportVectorTilesJob)

    public companion object {
        /**
         * Creates a job from its JSON representation, or returns `null` if that fails.
         */
        public fun fromJsonOrNull(json: String): ExportVectorTilesJob? {
            // CoreJob.fromJSON builds a generic core job, and the shared job factory wraps it. The
            // cast fails if the JSON describes another kind of job. Any such throwable, including
            // a parse failure, is turned into a null return.
            return try {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportVectorTilesJob
            } catch (_: Throwable) {
                null
            }
        }
    }
}
