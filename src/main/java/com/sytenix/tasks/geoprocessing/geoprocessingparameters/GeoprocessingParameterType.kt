/*
 * Gives each core parameter type a single public object and maps core values back to those
 * objects. Each object keeps its core constant for calls into the core, such as the
 * GeoprocessingMultiValue constructor. Factory.convertToPublic returns the shared object, so
 * converting an object's coreGeoprocessingParameterType yields that same object, and types can be
 * compared by identity.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameterType

/**
 * The types of supported geoprocessing parameters.
 */
public sealed class GeoprocessingParameterType(internal val coreGeoprocessingParameterType: CoreGeoprocessingParameterType) {

    /**
     * Inside this class these object names hide the parameter classes of the same names.
     * GeoprocessingBoolean here means this object, not the GeoprocessingBoolean parameter class.
     */
    public object GeoprocessingBoolean: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN)
    public object GeoprocessingDataFile: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE)
    public object GeoprocessingDate: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGDATE)
    public object GeoprocessingDouble: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE)
    public object GeoprocessingFeatures: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES)
    public object GeoprocessingLinearUnit: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT)
    public object GeoprocessingLong: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGLONG)
    public object GeoprocessingMultiValue : GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE)
    public object GeoprocessingRaster: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGRASTER)
    public object GeoprocessingString: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGSTRING)
    public object GeoprocessingUnknownParameter: GeoprocessingParameterType(CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER)

    internal object Factory{

        /**
         * This when is the function's value and has no else, so the compiler requires a branch for
         * every core type. A new core value fails the build until a branch is added here.
         */
        fun convertToPublic(coreGeoprocessingParameterType: CoreGeoprocessingParameterType) : GeoprocessingParameterType{
            return when (coreGeoprocessingParameterType){

                CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN -> GeoprocessingBoolean
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE -> GeoprocessingDataFile
                CoreGeoprocessingParameterType.GEOPROCESSINGDATE -> GeoprocessingDate
                CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE -> GeoprocessingDouble
                CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES -> GeoprocessingFeatures
                CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT -> GeoprocessingLinearUnit
                CoreGeoprocessingParameterType.GEOPROCESSINGLONG -> GeoprocessingLong
                CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE -> GeoprocessingMultiValue
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER -> GeoprocessingRaster
                CoreGeoprocessingParameterType.GEOPROCESSINGSTRING -> GeoprocessingString
                // The result is never null: even the unknown core type maps to an object.
                CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER -> GeoprocessingUnknownParameter
            }
        }
    }
}
