/*
 * Maps a core multipart geometry to its public form by its reported object type, casting it for
 * the polygon or polyline factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipart
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MultipartFactory : ArcGISFactory<CoreMultipart, Multipart>() {

    override fun convertToPublic(coreObject: CoreMultipart?): Multipart? {
        var multipart: Multipart? = null

        if (coreObject != null) {
            // Other geometry types and a null input return null, while a null from either subtype
            // factory throws.
            when (coreObject.objectType) {
                CoreGeometryType.POLYGON ->
                    multipart = Polygon.Factory.convertToPublic(coreObject as CorePolygon)!!
                CoreGeometryType.POLYLINE ->
                    multipart = Polyline.Factory.convertToPublic(coreObject as CorePolyline)!!
                else -> {}
            }
        }
        return multipart
    }
}
