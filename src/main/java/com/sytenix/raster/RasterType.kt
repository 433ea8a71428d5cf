package com.sytenix.raster

import com.sytenix.internal.jni.CoreRasterType

/** The raster object types. */
internal sealed class RasterType(internal val coreRasterType: CoreRasterType) {
    /** Unknown raster object type. */
    public object Unknown : RasterType(CoreRasterType.UNKNOWN)

    /** Raster object type. */
    public object Raster : RasterType(CoreRasterType.RASTER)

    /** Mosaic dataset raster object type. */
    public object MosaicDatasetRaster : RasterType(CoreRasterType.MOSAICDATASETRASTER)

    /** GeoPackage raster object type. */
    public object GeoPackageRaster : RasterType(CoreRasterType.GEOPACKAGERASTER)

    /** Image service raster object type. */
    public object ImageServiceRaster : RasterType(CoreRasterType.IMAGESERVICERASTER)

    /**
     * Object containing a function used for converting core
     * [CoreRasterType] objects to public [RasterType] objects.
     */
    internal object Factory {
        /**
         * Converts the specified [CoreRasterType] to a public [RasterType].
         *
         * @param coreRasterType The core instance
         * @return The public instance
         */
        fun convertToPublic(coreRasterType: CoreRasterType) : RasterType = when (coreRasterType) {
            // The when has no else branch, so it must cover every CoreRasterType value. A new core
            // value stops this from compiling until a mapping is added. Each branch returns a
            // singleton, so results can be compared by identity.
            CoreRasterType.UNKNOWN -> Unknown
            CoreRasterType.RASTER -> Raster
            CoreRasterType.MOSAICDATASETRASTER -> MosaicDatasetRaster
            CoreRasterType.GEOPACKAGERASTER -> GeoPackageRaster
            CoreRasterType.IMAGESERVICERASTER -> ImageServiceRaster
        }
    }
}
