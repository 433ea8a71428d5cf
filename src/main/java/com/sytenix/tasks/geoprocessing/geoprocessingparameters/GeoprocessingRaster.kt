package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geoprocessing parameter representing a raster file to use in a Geoprocessing task.
 */
public class GeoprocessingRaster internal constructor(internal val coreGeoprocessingRaster: CoreGeoprocessingRaster) : GeoprocessingDataFile(coreGeoprocessingRaster) {
    /**
     * Creates a raster whose url and format are not given; format can be assigned later.
     */
    public constructor() : this(CoreGeoprocessingRaster())

    /**
     * Creates a raster geoprocessing parameter specifying the url to the file and format of the raster file.
     *
     * @param url the url of the raster file
     * @param format the raster format
     */
    public constructor(url: String, format: String) : this(CoreGeoprocessingRaster(url,format))

    /**
     * The format of the raster file.
     */
    public var format: String
        get() = coreGeoprocessingRaster.format
        set(value){ coreGeoprocessingRaster.format = value }

    /**
     * Wraps an existing core raster. The parameter factory sends the GEOPROCESSINGRASTER type
     * here, not to the data-file factory.
     */
    public object Factory: WrappingFactory<CoreGeoprocessingRaster, GeoprocessingRaster>(::GeoprocessingRaster)
}
