package com.sytenix.raster

import com.sytenix.internal.jni.CoreRaster

/**
 * Internal implementation of [Raster].
 */
internal class RasterImpl(coreRaster: CoreRaster) : Raster(coreRaster) {

    /**
     * Creates a [Raster] from a path to a valid raster file such as
     * GeoTIFF, JPEG, JPEG2000, and PNG.
     *
     * @param path A path to a valid raster file such as GeoTIFF, JPEG, JPEG2000, and PNG.
     */
    constructor(path: String) : this(CoreRaster(path))

    /**
     * Creates a [Raster] from a [rasterFunction] that can
     * apply processing algorithm(s) to the specified raster source.
     */
    constructor(rasterFunction: RasterFunction) : this(CoreRaster(rasterFunction.coreRasterFunction))
}
