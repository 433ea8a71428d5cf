/*
 * Turns a core feature table into its public wrapper by reading the core object's type tag and
 * passing the object to the factory for the matching subtype. Plain feature tables go through the
 * inherited conversion, which was given ::FeatureTableImpl as its constructor. Each other type is
 * cast to its specific core class before it is handed on. A null input, or a type with no branch
 * such as UNKNOWN, gives null.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.jni.CoreFeatureTableType
import com.sytenix.internal.jni.CoreGeoPackageFeatureTable
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.jni.CoreShapefileFeatureTable
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

internal open class FeatureTableFactory :
    WrapperCachingFactory<CoreFeatureTable, FeatureTable>(::FeatureTableImpl) {
    override fun convertToPublic(coreObject: CoreFeatureTable?): FeatureTable? {
        return coreObject?.let {
            // Each cast relies on objectType matching the core object's actual class; if they
            // differ, a ClassCastException is thrown.
            when (coreObject.objectType) {
                CoreFeatureTableType.FEATURETABLE -> super.convertToPublic(coreObject)
                // The subtype factory always gets a non-null object here, so the !! treats a null
                // result as an error and throws.
                CoreFeatureTableType.SERVICEFEATURETABLE -> ServiceFeatureTable.Factory.convertToPublic(
                    coreObject as CoreServiceFeatureTable
                )!!
                CoreFeatureTableType.GEODATABASEFEATURETABLE -> GeodatabaseFeatureTable.Factory.convertToPublic(
                    coreObject as CoreGeodatabaseFeatureTable
                )!!
                CoreFeatureTableType.FEATURECOLLECTIONTABLE -> FeatureCollectionTable.Factory.convertToPublic(
                    coreObject as CoreFeatureCollectionTable
                )!!
                CoreFeatureTableType.SHAPEFILEFEATURETABLE -> ShapefileFeatureTable.Factory.convertToPublic(
                    coreObject as CoreShapefileFeatureTable
                )!!
                CoreFeatureTableType.GEOPACKAGEFEATURETABLE -> GeoPackageFeatureTable.Factory.convertToPublic(
                    coreObject as CoreGeoPackageFeatureTable
                )!!
                CoreFeatureTableType.WFSFEATURETABLE -> WfsFeatureTable.Factory.convertToPublic(
                    coreObject as CoreWFSFeatureTable
                )!!
                CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE -> OgcFeatureCollectionTable.Factory.convertToPublic(
                    coreObject as CoreOGCFeatureCollectionTable
                )!!
                else -> null
            }
        }
    }
}
