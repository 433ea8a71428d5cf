package com.sytenix.data

import com.sytenix.internal.jni.CoreGeoPackageFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A feature table from a GeoPackage.
 */
public class GeoPackageFeatureTable internal constructor(
    internal val coreGeoPackageFeatureTable: CoreGeoPackageFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreGeoPackageFeatureTable, false) {

    // Cached public wrapper of the owning GeoPackage.
    private var _geoPackage: GeoPackage? = null

    /**
     * FeatureTable is given false, so caching happens here under this class's own factory. A
     * lookup for a CoreGeoPackageFeatureTable then returns this subtype.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeoPackageFeatureTable, this)
        }
    }

    /**
     * The description of the table.
     */
    public val description: String
        get() = coreGeoPackageFeatureTable.description

    /**
     * The [GeoPackage] object that the GeoPackageFeatureTable belongs to.
     */
    public val geoPackage: GeoPackage?
        get() = _geoPackage
            ?: GeoPackage.Factory.convertToPublic(coreGeoPackageFeatureTable.geoPackage)
                .also { _geoPackage = it }

    /**
     * Caching factory for core feature tables of this kind, paired with the registration in init.
     */
    internal object Factory : WrapperCachingFactory<CoreGeoPackageFeatureTable, GeoPackageFeatureTable>(::GeoPackageFeatureTable)
}
