/*
 * Turns a core parameter into the matching public GeoprocessingParameter subclass. convertToPublic
 * reads the core object's objectType, casts the object to the core class for that type and hands
 * it to that subclass's own Factory. GeoprocessingParameter.Factory is an instance of this open
 * class.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingParameter
import com.sytenix.internal.jni.CoreGeoprocessingParameterType
import com.sytenix.internal.jni.CoreGeoprocessingBoolean
import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import com.sytenix.internal.jni.CoreGeoprocessingDate
import com.sytenix.internal.jni.CoreGeoprocessingDouble
import com.sytenix.internal.jni.CoreGeoprocessingFeatures
import com.sytenix.internal.jni.CoreGeoprocessingLinearUnit
import com.sytenix.internal.jni.CoreGeoprocessingLong
import com.sytenix.internal.jni.CoreGeoprocessingMultiValue
import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.jni.CoreGeoprocessingString
import com.sytenix.internal.jni.CoreGeoprocessingUnknownParameter
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory class to convert from the internal [CoreGeoprocessingParameter] to a
 * [GeoprocessingParameter] object.
 */
internal open class GeoprocessingParameterFactory :
    ArcGISFactory<CoreGeoprocessingParameter, GeoprocessingParameter>() {
    /**
     * A null argument returns null. The when below is a statement with no else branch, so an
     * objectType without a branch also leaves result null instead of throwing.
     */
    override fun convertToPublic(coreObject: CoreGeoprocessingParameter?): GeoprocessingParameter? {
        var result: GeoprocessingParameter? = null
        if (coreObject != null) {
            // Branches match on the reported objectType, not the runtime class.
            // GeoprocessingRaster extends GeoprocessingDataFile, yet a raster goes through the
            // raster branch only when its core objectType is GEOPROCESSINGRASTER.
            when (coreObject.objectType) {
                // Each cast assumes objectType agrees with the core object's class, and a mismatch
                // throws ClassCastException. The !! turns a null from a subclass factory into a
                // NullPointerException, so result is non-null whenever a branch runs.
                CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN -> result =
                    GeoprocessingBoolean.Factory.convertToPublic(coreObject as CoreGeoprocessingBoolean)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE -> result =
                    GeoprocessingDataFile.Factory.convertToPublic(coreObject as CoreGeoprocessingDataFile)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGDATE -> result =
                    GeoprocessingDate.Factory.convertToPublic(coreObject as CoreGeoprocessingDate)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE -> result =
                    GeoprocessingDouble.Factory.convertToPublic(coreObject as CoreGeoprocessingDouble)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES -> result =
                    GeoprocessingFeatures.Factory.convertToPublic(coreObject as CoreGeoprocessingFeatures)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT -> result =
                    GeoprocessingLinearUnit.Factory.convertToPublic(coreObject as CoreGeoprocessingLinearUnit)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGLONG -> result =
                    GeoprocessingLong.Factory.convertToPublic(coreObject as CoreGeoprocessingLong)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE -> result =
                    GeoprocessingMultiValue.Factory.convertToPublic(coreObject as CoreGeoprocessingMultiValue)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER -> result =
                    GeoprocessingRaster.Factory.convertToPublic(coreObject as CoreGeoprocessingRaster)!!
                CoreGeoprocessingParameterType.GEOPROCESSINGSTRING -> result =
                    GeoprocessingString.Factory.convertToPublic(coreObject as CoreGeoprocessingString)!!
                // Unknown parameters still get a wrapper, so this case does not yield null.
                CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER -> result =
                    GeoprocessingUnknownParameter.Factory.convertToPublic(coreObject as CoreGeoprocessingUnknownParameter)!!
            }
        }
        // Null here means either a null input or an objectType with no branch.
        return result
    }
}
