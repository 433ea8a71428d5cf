/*
 * Wraps a core sublayer in the public class that matches the type the core object reports, handing
 * the work to that subclass's own factory. A null input, or a type other than map image, tiled or
 * subtype sublayer, gives null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageSublayer
import com.sytenix.internal.jni.CoreArcGISSublayer
import com.sytenix.internal.jni.CoreArcGISSublayerType
import com.sytenix.internal.jni.CoreArcGISTiledSublayer
import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Creates an instance of the matching [ArcGISSublayer] subclass from an instance of [CoreArcGISSublayer],
 * based on its object type.
 */
internal open class ArcGISSublayerFactory :
    ArcGISFactory<CoreArcGISSublayer, ArcGISSublayer>() {

    public override fun convertToPublic(coreObject: CoreArcGISSublayer?): ArcGISSublayer? {
        var public: ArcGISSublayer? = null
        if (coreObject != null) {
            // Each branch casts to the core subclass named by the type tag, so the tag must agree
            // with the object's actual runtime class.
            when (coreObject.objectType) {
                CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER ->
                    public = ArcGISMapImageSublayer.Factory.convertToPublic(coreObject as CoreArcGISMapImageSublayer)!!
                CoreArcGISSublayerType.ARCGISTILEDSUBLAYER ->
                    public = ArcGISTiledSublayer.Factory.convertToPublic(coreObject as CoreArcGISTiledSublayer)!!
                CoreArcGISSublayerType.SUBTYPESUBLAYER -> public =
                    SubtypeSublayer.Factory.convertToPublic(coreObject as CoreSubtypeSublayer)!!
                else -> {}
            }
        }
        return public
    }
}
