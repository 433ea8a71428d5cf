/*
 * Turns a core viewshed into its public wrapper by switching on the core object's analysis type
 * and handing it to the matching subclass factory; null input or any type not listed yields null.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.jni.CoreViewshed
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Viewshed Factories for custom interface implementations
 */
public open class ViewshedFactory : ArcGISFactory<CoreViewshed, Viewshed>() {
  public override fun convertToPublic(coreObject: CoreViewshed?): Viewshed? {
    return if (coreObject == null) {
      null
    } else when (coreObject.objectType) {
      // Each cast relies on the type tag matching the core class, and the !! throws if the
      // subclass factory returns null.
      CoreAnalysisType.GEOELEMENTVIEWSHED -> GeoElementViewshed.Factory.convertToPublic(coreObject as CoreGeoElementViewshed)!!
      CoreAnalysisType.LOCATIONVIEWSHED -> LocationViewshed.Factory.convertToPublic(coreObject as CoreLocationViewshed)!!
      else -> null
    }
  }
}
