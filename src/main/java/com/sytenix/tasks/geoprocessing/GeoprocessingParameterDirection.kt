package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingParameterDirection

/**
 * The direction of a geoprocessing parameter.
 */
public sealed class GeoprocessingParameterDirection(
    internal val coreGeoprocessingParameterDirection: CoreGeoprocessingParameterDirection
) {

    /**
     * The parameter is an input to the job.
     */
    public object Input : GeoprocessingParameterDirection(CoreGeoprocessingParameterDirection.INPUT)

    /**
     * The parameter is an output to the job.
     */
    public object Output : GeoprocessingParameterDirection(CoreGeoprocessingParameterDirection.OUTPUT)

    internal object Factory {
        fun convertToPublic(coreGeoprocessingParameterDirection: CoreGeoprocessingParameterDirection): GeoprocessingParameterDirection =
            when (coreGeoprocessingParameterDirection) {
                CoreGeoprocessingParameterDirection.INPUT -> Input
                CoreGeoprocessingParameterDirection.OUTPUT -> Output
            }
    }
}
