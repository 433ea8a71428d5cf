/*
 * Maps a core multipart builder to a public one by its reported object type, casting it for the
 * polygon or polyline builder factory; the out projection lets either builder share one return
 * type.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipartBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MultipartBuilderFactory : ArcGISFactory<CoreMultipartBuilder, MultipartBuilder<out Multipart>>() {

    override fun convertToPublic(coreObject: CoreMultipartBuilder?): MultipartBuilder<out Multipart>? {
        var multipartBuilder: MultipartBuilder<out Multipart>? = null

        if (coreObject != null) {
            // Any other builder type, like a null input, leaves the result null; a null from a
            // subtype factory throws.
            when (coreObject.objectType) {
                CoreGeometryBuilderType.POLYGONBUILDER ->
                    multipartBuilder = PolygonBuilder.Factory.convertToPublic(coreObject as CorePolygonBuilder)!!
                CoreGeometryBuilderType.POLYLINEBUILDER ->
                    multipartBuilder = PolylineBuilder.Factory.convertToPublic(coreObject as CorePolylineBuilder)!!
                else -> {}
            }
        }
        return multipartBuilder
    }
}
