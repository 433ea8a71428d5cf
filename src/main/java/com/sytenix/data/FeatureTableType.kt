package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTableType

/**
 * A type of [FeatureTable].
 */
public sealed class FeatureTableType(
    internal val coreFeatureTableType: CoreFeatureTableType
) {
    /**
     * An unknown feature table type.
     */
    public object Unknown : FeatureTableType(CoreFeatureTableType.UNKNOWN)

    /**
     * A feature table type.
     */
    public object FeatureTable : FeatureTableType(CoreFeatureTableType.FEATURETABLE)

    /**
     * A service feature table type.
     */
    public object ServiceFeatureTable : FeatureTableType(CoreFeatureTableType.SERVICEFEATURETABLE)

    /**
     * A geodatabase feature table type.
     */
    public object GeodatabaseFeatureTable : FeatureTableType(CoreFeatureTableType.GEODATABASEFEATURETABLE)

    /**
     * A feature collection table type.
     */
    public object FeatureCollectionTable : FeatureTableType(CoreFeatureTableType.FEATURECOLLECTIONTABLE)

    /**
     * A shape file feature table type.
     */
    public object ShapefileFeatureTable : FeatureTableType(CoreFeatureTableType.SHAPEFILEFEATURETABLE)

    /**
     * A geopackage feature table type.
     */
    public object GeoPackageFeatureTable : FeatureTableType(CoreFeatureTableType.GEOPACKAGEFEATURETABLE)

    /**
     * A WFS feature table type.
     */
    public object WfsFeatureTable : FeatureTableType(CoreFeatureTableType.WFSFEATURETABLE)

    /**
     * An OGC feature collection table type.
     */
    public object OgcFeatureCollectionTable : FeatureTableType(CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE)

    /**
     * Maps each core type to its singleton object, so results can be compared by identity.
     */
    internal object Factory {
        /**
         * With no else branch, this when must list every CoreFeatureTableType constant. A new
         * constant fails to compile until it is mapped here.
         */
        fun convertToPublic(coreFeatureTableType: CoreFeatureTableType): FeatureTableType = when (coreFeatureTableType) {
            // UNKNOWN maps to Unknown here, while FeatureTableFactory returns null for any type it
            // has no branch for.
            CoreFeatureTableType.UNKNOWN -> Unknown
            CoreFeatureTableType.FEATURETABLE -> FeatureTable
            CoreFeatureTableType.SERVICEFEATURETABLE -> ServiceFeatureTable
            CoreFeatureTableType.GEODATABASEFEATURETABLE -> GeodatabaseFeatureTable
            CoreFeatureTableType.FEATURECOLLECTIONTABLE -> FeatureCollectionTable
            CoreFeatureTableType.SHAPEFILEFEATURETABLE -> ShapefileFeatureTable
            CoreFeatureTableType.GEOPACKAGEFEATURETABLE -> GeoPackageFeatureTable
            CoreFeatureTableType.WFSFEATURETABLE -> WfsFeatureTable
            CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE -> OgcFeatureCollectionTable
        }
    }
}
