/*
 * Turns a core data file object into its public wrapper, choosing the wrapper by the core object's
 * parameter type so that raster objects come back as GeoprocessingRaster rather than a plain data
 * file.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDataFile
import com.sytenix.internal.jni.CoreGeoprocessingParameterType
import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.wrapping.WrappingFactory

public open class GeoprocessingDataFileFactory : WrappingFactory<CoreGeoprocessingDataFile, GeoprocessingDataFile>(
    ::GeoprocessingDataFileImpl
) {

    override fun convertToPublic(coreObject: CoreGeoprocessingDataFile?): GeoprocessingDataFile? {
        var shim: GeoprocessingDataFile? = null

        if (coreObject != null) {
            when (coreObject.getObjectType()) {

                // Plain data files go through the base factory, which builds a
                // GeoprocessingDataFileImpl.
                CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE ->
                    shim = super.convertToPublic(coreObject)
                CoreGeoprocessingParameterType.GEOPROCESSINGRASTER ->
                    shim = GeoprocessingRaster.Factory.convertToPublic(coreObject as CoreGeoprocessingRaster)!!
                else -> Unit
            }
        }

        // A null input or any other parameter type leaves this null.
        return shim
    }
}
