/*
 * Turns a core line-of-sight object into its public wrapper by checking the core object's analysis
 * type and passing it to the matching subclass factory. A null input, or any type other than the
 * two line-of-sight kinds, gives null.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory to create [LineOfSight] objects.
 */
internal open class LineOfSightFactory : ArcGISFactory<CoreLineOfSight, LineOfSight>() {

    /**
     * Creates a [LineOfSight] from its [CoreLineOfSight]
     */
    override fun convertToPublic(coreObject: CoreLineOfSight?): LineOfSight? =
        coreObject?.let {
            when (coreObject.objectType) {
                // The cast depends on objectType matching the core object's real class, and !!
                // throws if the subclass factory returns null.
                CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> GeoElementLineOfSight.Factory.convertToPublic(coreObject as CoreGeoElementLineOfSight)!!
                CoreAnalysisType.LOCATIONLINEOFSIGHT -> LocationLineOfSight.Factory.convertToPublic(coreObject as CoreLocationLineOfSight)!!
                else -> null
            }
        }
}
