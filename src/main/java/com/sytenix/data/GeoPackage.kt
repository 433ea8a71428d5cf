package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoPackage
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.raster.GeoPackageRaster

/**
 * An offline database file that implements the OGC GeoPackage standard.
 *
 * GeoPackages can contain GeoPackageFeatureTable and GeoPackageRaster objects.
 */
public class GeoPackage internal constructor(
    internal val coreGeoPackage: CoreGeoPackage,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreGeoPackage) {

    /**
     * Registers this wrapper against its core object. Later conversions of the same CoreGeoPackage
     * then return this instance. The public constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeoPackage, this)
        }
    }

    /**
     * Creates a GeoPackage from the file at the given path.
     *
     * @param path the file path of the GeoPackage.
     */
    public constructor(path: String) : this(CoreGeoPackage(path), true)

    /**
     * Closes the GeoPackage.
     */
    public fun close() {
        coreGeoPackage.close()
    }

    /**
     * List of GeoPackage feature tables stored in the GeoPackage.
     */
    public val geoPackageFeatureTables: List<GeoPackageFeatureTable>
        get() = coreGeoPackage.geoPackageFeatureTables.convertToPublic()

    /**
     * List of rasters stored in the GeoPackage.
     */
    public val geoPackageRasters: List<GeoPackageRaster>
        get() = coreGeoPackage.geoPackageRasters.convertToPublic()

    /**
     * The file path of the GeoPackage.
     */
    public val path: String
        get() = coreGeoPackage.path

    /**
     * Caching factory, so repeated conversions of one CoreGeoPackage, for example from a feature
     * table's `geoPackage`, yield one wrapper.
     */
    internal object Factory : WrapperCachingFactory<CoreGeoPackage, GeoPackage>(::GeoPackage)
}
