package com.sytenix.mapping

import com.sytenix.internal.jni.CoreGeoModelType

/**
 * Defines the type of geo model.
 */
public sealed class GeoModelType protected constructor(internal val coreGeoModelType: CoreGeoModelType) {

    /**
     * A [GeoModel] of type Map.
     */
    public object Map : GeoModelType(CoreGeoModelType.MAP)

    /**
     * A [GeoModel] of type Scene.
     */
    public object Scene : GeoModelType(CoreGeoModelType.SCENE)

    internal object Factory {
        fun convertToPublic(coreGeoModelType: CoreGeoModelType): GeoModelType {
            // Exhaustive with no else branch, so a new core type fails to compile until it is
            // mapped here.
            return when (coreGeoModelType) {
                CoreGeoModelType.MAP -> Map
                CoreGeoModelType.SCENE -> Scene
            }
        }
    }
}
