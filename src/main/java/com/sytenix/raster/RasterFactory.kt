/*
 * Turns a core raster into its public wrapper, choosing the wrapper class from the type the core
 * object reports. Raster.Factory inherits this dispatch.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreGeoPackageRaster
import com.sytenix.internal.jni.CoreImageServiceRaster
import com.sytenix.internal.jni.CoreMosaicDatasetRaster
import com.sytenix.internal.jni.CoreRaster
import com.sytenix.internal.jni.CoreRasterType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a mapping between the core and public objects.
 */
internal open class RasterFactory : WrappingFactory<CoreRaster, Raster>(::RasterImpl) {

    /**
     * Returns null for null input and for any type without a branch, such as UNKNOWN. Plain
     * rasters go through the base factory, which is built with ::RasterImpl.
     */
    override fun convertToPublic(coreObject: CoreRaster?): Raster? {
        var raster: Raster? = null
        if (coreObject != null) {
            when (coreObject.objectType) {
                CoreRasterType.RASTER -> raster = super.convertToPublic(coreObject)
                // Each subtype casts the core object to its subclass and uses that class's own
                // factory. The !! turns a null result into a NullPointerException instead of
                // returning null.
                CoreRasterType.MOSAICDATASETRASTER -> raster =
                    MosaicDatasetRaster.Factory.convertToPublic(coreObject as CoreMosaicDatasetRaster)!!
                CoreRasterType.GEOPACKAGERASTER -> raster =
                    GeoPackageRaster.Factory.convertToPublic(coreObject as CoreGeoPackageRaster)!!
                CoreRasterType.IMAGESERVICERASTER -> raster =
                    ImageServiceRaster.Factory.convertToPublic(coreObject as CoreImageServiceRaster)!!
                else -> Unit
            }
        }

        return raster
    }
}
