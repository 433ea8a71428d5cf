package com.sytenix.raster

import com.sytenix.data.GeoPackage
import com.sytenix.internal.jni.CoreGeoPackageRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A raster with a georeference and pixel values.
 */
public class GeoPackageRaster internal constructor(
    internal val coreGeoPackageRaster: CoreGeoPackageRaster) : Raster(coreGeoPackageRaster) {

    /**
     * A description of the raster.
     */
    public val description: String
        get() = this.coreGeoPackageRaster.description

    /**
     * The GeoPackage that this raster exists in.
     */
    private var _geoPackage: GeoPackage? = null
    /**
     * The first conversion is cached. A null result leaves the cache empty, so the core object is
     * asked again on the next access.
     */
    public val geoPackage: GeoPackage?
        get() = this._geoPackage
            ?: GeoPackage.Factory.convertToPublic(this.coreGeoPackageRaster.geoPackage).also { this._geoPackage = it }

    public object Factory: WrappingFactory<CoreGeoPackageRaster, GeoPackageRaster>(
        { coreObject: CoreGeoPackageRaster -> GeoPackageRaster(coreObject) })
}
