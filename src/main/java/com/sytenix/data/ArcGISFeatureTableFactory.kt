/*
 * Maps a core feature table to its public wrapper by dispatching on its reported table type to the
 * matching subtype factory.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreArcGISFeatureTable
import com.sytenix.internal.jni.CoreFeatureTableType
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory which converts the corresponding [CoreArcGISFeatureTable] into its public
 * ArcGISFeatureTable subtype.
 */
public open class ArcGISFeatureTableFactory :
    ArcGISFactory<CoreArcGISFeatureTable, ArcGISFeatureTable>() {

    override fun convertToPublic(coreObject: CoreArcGISFeatureTable?): ArcGISFeatureTable? {
        // A null core object gives a null objectType and falls to else, returning null, as does
        // any other table type.
        return when (coreObject?.objectType) {
            CoreFeatureTableType.GEODATABASEFEATURETABLE -> {
                // The cast relies on the objectType tag; the assertion throws if the factory
                // returns null.
                GeodatabaseFeatureTable.Factory.convertToPublic((coreObject as CoreGeodatabaseFeatureTable))!!
            }
            CoreFeatureTableType.SERVICEFEATURETABLE -> {
                ServiceFeatureTable.Factory.convertToPublic((coreObject as CoreServiceFeatureTable))!!
            }
            else -> null
        }
    }
}
