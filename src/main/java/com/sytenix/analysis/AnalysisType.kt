/*
 * Mirrors the core analysis type enum as public singleton objects, each holding its core value,
 * and Factory maps core values back so each core value always yields the same shared object.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType

/**
 * Defines the possible analysis object types.
 */
public sealed class AnalysisType(internal val coreAnalysisType: CoreAnalysisType) {
    /**
     * Analysis.objectType reports this object when the core tag is UNKNOWN.
     */
    public object Unknown : AnalysisType(CoreAnalysisType.UNKNOWN)
    public object LocationViewshed : AnalysisType(CoreAnalysisType.LOCATIONVIEWSHED)
    public object LocationLineOfSight : AnalysisType(CoreAnalysisType.LOCATIONLINEOFSIGHT)
    public object GeoElementViewshed : AnalysisType(CoreAnalysisType.GEOELEMENTVIEWSHED)
    public object GeoElementLineOfSight : AnalysisType(CoreAnalysisType.GEOELEMENTLINEOFSIGHT)
    public object LocationDistanceMeasurement : AnalysisType(CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT)

    public object Factory {

        /**
         * The when has no else, so it must cover every core enum value; a new core value without a
         * branch here stops this from compiling.
         */
        public fun convertToPublic(coreAnalysisType: CoreAnalysisType): AnalysisType {
            return when (coreAnalysisType) {
                CoreAnalysisType.UNKNOWN -> Unknown
                CoreAnalysisType.LOCATIONVIEWSHED -> LocationViewshed
                CoreAnalysisType.LOCATIONLINEOFSIGHT -> LocationLineOfSight
                CoreAnalysisType.GEOELEMENTVIEWSHED -> GeoElementViewshed
                CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> GeoElementLineOfSight
                CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT -> LocationDistanceMeasurement
            }
        }
    }
}
