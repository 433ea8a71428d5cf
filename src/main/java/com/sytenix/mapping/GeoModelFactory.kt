/*
 * Wraps a core geo model by dispatching on its type tag to the map or scene factory; a null input
 * or any other tag yields null.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.internal.jni.CoreGeoModelType
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.ArcGISFactory

/** The [CoreGeoModel] wrapper factory. */
internal open class GeoModelFactory : ArcGISFactory<CoreGeoModel, GeoModel>() {

    override fun convertToPublic(coreObject: CoreGeoModel?): GeoModel? {
        return when (coreObject?.objectType) {
            // The cast trusts the MAP tag, and !! asserts that the map factory returns a wrapper.
            CoreGeoModelType.MAP -> ArcGISMap.Factory.convertToPublic(coreObject as CoreMap)!!
            CoreGeoModelType.SCENE -> ArcGISScene.Factory.convertToPublic(coreObject as CoreScene)!!
            else -> null
        }
    }
}
