package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingExecutionType

/**
 * The execution type of a geoprocessing task.
 */
public sealed class GeoprocessingExecutionType(
    internal val coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType
) {

    /**
     * Submit asynchronously to the server and then retrieve the results after the job
     * completes.
     */
    public object AsynchronousSubmit : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT)

    /**
     * Return the results immediately upon job completion.
     */
    public object SynchronousExecute : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE)

    /**
     * Maps core execution types to the public singletons; the reverse direction reads
     * coreGeoprocessingExecutionType directly.
     */
    internal object Factory {
        fun convertToPublic(coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType): GeoprocessingExecutionType =
            when (coreGeoprocessingExecutionType) {
                // UNKNOWN has no public counterpart, so conversion throws IllegalArgumentException
                // instead of returning null.
                CoreGeoprocessingExecutionType.UNKNOWN -> throw IllegalArgumentException("Could not convert internal GeoprocessingExecutionType value to public type.")
                CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT -> AsynchronousSubmit
                CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE -> SynchronousExecute
            }
    }
}
