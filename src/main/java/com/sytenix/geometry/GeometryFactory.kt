/*
 * Converts a core geometry into the public geometry class that matches its object type, by casting
 * it and handing it to that class's own factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class GeometryFactory : ArcGISFactory<CoreGeometry, Geometry>() {

    /**
     * Null input gives null, and so does any object type other than the five handled here; each
     * handled branch asserts that its factory returned non-null, so a null there throws.
     */
    override fun convertToPublic(coreObject: CoreGeometry?): Geometry? =
        coreObject?.let {
            return when (coreObject.objectType) {
                CoreGeometryType.ENVELOPE -> Envelope.Factory.convertToPublic(it as CoreEnvelope)!!
                CoreGeometryType.MULTIPOINT -> Multipoint.Factory.convertToPublic(it as CoreMultipoint)!!
                CoreGeometryType.POINT -> Point.Factory.convertToPublic(it as CorePoint)!!
                CoreGeometryType.POLYGON -> Polygon.Factory.convertToPublic(it as CorePolygon)!!
                CoreGeometryType.POLYLINE -> Polyline.Factory.convertToPublic(it as CorePolyline)!!
                else -> null
            }
        }
}
