package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * An object that manages working with a [OfflineMapTask] to download preplanned offline map areas.
 */
public class DownloadPreplannedOfflineMapJob internal constructor(
    internal val coreDownloadPreplannedOfflineMapJob: CoreDownloadPreplannedOfflineMapJob,
    addToCache: Boolean
) : Job<DownloadPreplannedOfflineMapResult> by JobImpl(
    coreDownloadPreplannedOfflineMapJob,
    { DownloadPreplannedOfflineMapResult.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.getResult()) }
) {
    // Registering the wrapper lets later lookups of the same core job return this instance rather
    // than build a new one.
    init {
        if (addToCache) {
            DownloadPreplannedOfflineMapJob.Factory.cache(coreDownloadPreplannedOfflineMapJob, this)
        }
    }

    /**
     * Gets the download directory path of the mobile map package
     */
    public val downloadDirectoryPath: String
        get() = coreDownloadPreplannedOfflineMapJob.getDownloadDirectoryPath()

    // This holds only a non-null wrapper. If the core job has no online map, each read queries the
    // core again.
    private var _onlineMap: ArcGISMap? = null

    /**
     * Gets the online map that the [task][DownloadPreplannedOfflineMapJob.task] uses to download the offline map.
     */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap
            ?: ArcGISMap.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.getOnlineMap())
                .also { _onlineMap = it }

    private lateinit var _parameters: DownloadPreplannedOfflineMapParameters

    /**
     * Gets the parameters the [OfflineMapTask] used to download the online map.
     */
    public val parameters: DownloadPreplannedOfflineMapParameters
        get() = if (::_parameters.isInitialized) {
            _parameters
        } else {
            // The !! throws if the core job has no parameters. Once converted, the wrapper is
            // kept, so repeated reads return the same object.
            DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(
                coreDownloadPreplannedOfflineMapJob.getParameters()
            )!!.also { _parameters = it }
        }

    private var _task: OfflineMapTask? = null

    /**
     * Gets the [OfflineMapTask] used to download the offline map.
     */
    internal val task: OfflineMapTask?
        get() = _task
            ?: OfflineMapTask.Factory.convertToPublic(coreDownloadPreplannedOfflineMapJob.getTask())
                .also { _task = it }

    // This companion object is public API, unlike the internal Factory below.
    public companion object {
        /**
         * Creates a [DownloadPreplannedOfflineMapJob] from a JSON representation, or returns null if deserialization fails.
         */
        public fun fromJsonOrNull(json: String): DownloadPreplannedOfflineMapJob? {
            // Both a JSON parse failure and a failed cast, when the JSON describes another job
            // type, end up as null here instead of being thrown.
            return runCatching {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as DownloadPreplannedOfflineMapJob
            }.getOrNull()
        }
    }

    internal object Factory : WrapperCachingFactory<
        CoreDownloadPreplannedOfflineMapJob,
        DownloadPreplannedOfflineMapJob
        >(::DownloadPreplannedOfflineMapJob)
}
