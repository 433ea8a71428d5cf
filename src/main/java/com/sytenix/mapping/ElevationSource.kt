package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreElevationSource

/**
 * A loadable source of elevation values.
 */
public sealed class ElevationSource(internal val coreElevationSource: CoreElevationSource) :
    Loadable by LoadableImplWithCore(coreElevationSource) {

    public companion object {

        /**
         * Creates an [ArcGISTiledElevationSource] backed by the `Terrain3D` tiled imagery service.
         */
        public fun fromTerrain3dService(): ArcGISTiledElevationSource {
            // Each call builds a new, separate source for this fixed service URL.
            return ArcGISTiledElevationSource("http://elevation3d.arcgis.com/arcgis/rest/services/WorldElevation3D/Terrain3D/ImageServer")
        }
    }

    /**
     * Converts a core source into the public subclass that matches its type tag.
     */
    public object Factory : ElevationSourceFactory()

    /**
     * Name of the elevation source.
     */
    public var name: String
        get() = coreElevationSource.name
        set(value) {
            // Written straight through to the core. No local copy is kept.
            coreElevationSource.name = value
        }

    /**
     * The type of this elevation source.
     */
    internal val objectType: ElevationSourceType
        get() = ElevationSourceType.Factory.convertToPublic(coreElevationSource.objectType)

    /**
     * Indicates whether this elevation source is enabled.
     */
    public var isEnabled: Boolean
        get() = coreElevationSource.isEnabled
        set(value) {
            coreElevationSource.isEnabled = value
        }
}
