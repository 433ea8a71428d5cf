/*
 * Maps a core grid handle to its public Grid subclass by reading the handle's reported grid type
 * and handing it to that subclass's factory; Grid.Factory inherits this dispatch.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.internal.jni.CoreGridType
import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.jni.CoreMGRSGrid
import com.sytenix.internal.jni.CoreUSNGGrid
import com.sytenix.internal.jni.CoreUTMGrid
import com.sytenix.internal.wrapping.ArcGISFactory

public open class GridFactory : ArcGISFactory<CoreGrid, Grid?>() {

    override fun convertToPublic(coreObject: CoreGrid?): Grid? {
      // A null handle gives a null type, so it and the UNKNOWN type both fall through to null.
      return when (coreObject?.objectType) {
        // Each cast assumes the reported type matches the handle's class, and the !! throws if a
        // subclass factory returns null.
        CoreGridType.LATITUDELONGITUDEGRID -> LatitudeLongitudeGrid.Factory.convertToPublic(coreObject as CoreLatitudeLongitudeGrid)!!
        CoreGridType.MGRSGRID -> MgrsGrid.Factory.convertToPublic(coreObject as CoreMGRSGrid)!!
        CoreGridType.USNGGRID -> UsngGrid.Factory.convertToPublic(coreObject as CoreUSNGGrid)!!
        CoreGridType.UTMGRID -> UtmGrid.Factory.convertToPublic(coreObject as CoreUTMGrid)!!
        else -> null
    }
}
}
