/*
 * Turns a core analysis into its public wrapper by switching on the core object's type tag and
 * handing it to the matching subclass factory; Analysis.Factory inherits this.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis
import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class AnalysisFactory : ArcGISFactory<CoreAnalysis, Analysis>() {
    /**
     * A null input yields null, and UNKNOWN or any tag without a branch falls to else and also
     * yields null.
     */
    override fun convertToPublic(coreObject: CoreAnalysis?): Analysis? =
        if (coreObject == null) null else when (coreObject.objectType) {
            // Each branch casts to the core class its tag names, so a tag that disagrees with the
            // object's class throws ClassCastException, and the !! throws if a subclass factory
            // returns null.
            CoreAnalysisType.LOCATIONVIEWSHED ->
                LocationViewshed.Factory.convertToPublic(coreObject as CoreLocationViewshed)!!

            CoreAnalysisType.GEOELEMENTVIEWSHED ->
                GeoElementViewshed.Factory.convertToPublic(coreObject as CoreGeoElementViewshed)!!

            CoreAnalysisType.LOCATIONLINEOFSIGHT ->
                LocationLineOfSight.Factory.convertToPublic(coreObject as CoreLocationLineOfSight)!!

            CoreAnalysisType.GEOELEMENTLINEOFSIGHT ->
                GeoElementLineOfSight.Factory.convertToPublic(coreObject as CoreGeoElementLineOfSight)!!

            CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT ->
                LocationDistanceMeasurement.Factory.convertToPublic(
                    coreObject as CoreLocationDistanceMeasurement
                )!!

            else -> null
        }
}
