package com.sytenix.tasks.geoprocessing

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreGeoprocessingTask
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.concurrent.CancellationException

/**
 * A geoprocessing task executes using a web-based ArcGIS geoprocessing service.
 * Executing a geoprocessing task requires the following steps:
 *
 * 1. Create a task
 * 2. Create default parameters using [createDefaultParameters]
 * 3. Create a [GeoprocessingJob] with the parameters using [createJob]
 * 4. Start the job
 *
 * @property url returns the original url that was passed in when the task was constructed
 * @property geoprocessingTaskInfo returns the task info
 *
 * @see [GeoprocessingParameters]
 * @see [GeoprocessingResult]
 * @see [GeoprocessingJob]
 *
 */
public class GeoprocessingTask(internal val coreGeoprocessingTask: CoreGeoprocessingTask) :
    Loadable by LoadableImplWithCore(coreGeoprocessingTask) {

    public constructor(url: String) : this(CoreGeoprocessingTask(url))
    
    /**
     * Filled on the first non-null read of geoprocessingTaskInfo.
     */
    private var _geoprocessingTaskInfo: GeoprocessingTaskInfo? = null

    /**
     * Returns the default parameters.
     */
    public suspend fun createDefaultParameters(): Result<GeoprocessingParameters> = runCatching {
        // If either conversion gives null, !! throws NullPointerException, which runCatching turns
        // into a failed Result instead of a thrown error.
        CoreTaskWrapper.Factory.convertToPublic(coreGeoprocessingTask.createDefaultParametersAsync())!!
            .await { coreElement -> 
                GeoprocessingParameters.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameters)!!
            }
    }.onFailure {
        // cancellation is propagated to the caller instead of being returned as a failure
        if (it is CancellationException) throw it
    }

    /**
     * Creates the job that will execute the task.
     * 
     * @param parameters the parameters to use for the job
     */
    public fun createJob(parameters: GeoprocessingParameters): GeoprocessingJob {
        // This null check sits outside runCatching, so a null conversion here throws
        // NullPointerException straight to the caller.
        return GeoprocessingJob.Factory.convertToPublic(
            coreGeoprocessingTask.createJob(parameters.coreGeoprocessingParameters)
        )!!
    }

    public val geoprocessingTaskInfo: GeoprocessingTaskInfo?
        get() = _geoprocessingTaskInfo ?: GeoprocessingTaskInfo.Factory.convertToPublic(coreGeoprocessingTask.geoprocessingTaskInfo).also {
            // A null info is not stored, so reads keep asking the core until it returns one. After
            // that, the stored wrapper is returned.
            _geoprocessingTaskInfo = it
        }

    public val url: String
        get() = coreGeoprocessingTask.url

    internal object Factory : WrappingFactory<CoreGeoprocessingTask, GeoprocessingTask>(::GeoprocessingTask)
}
