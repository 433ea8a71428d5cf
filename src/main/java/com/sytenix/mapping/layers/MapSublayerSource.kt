package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A sublayer source that represents a service map or feature layer.
 */
public class MapSublayerSource internal constructor(
    internal val coreMapSublayerSource: CoreMapSublayerSource
) : SublayerSource(coreMapSublayerSource) {

    /**
     * Creates a MapSublayerSource from the given ID.
     */
    public constructor(id: Long) : this(CoreMapSublayerSource(id))

    /**
     * The requested geodatabase version for the sublayer.
     */
    public var geodatabaseVersion: String
        get() {
            // No value is held on this side; each read asks the core object.
            return coreMapSublayerSource.geodatabaseVersion
        }
        set(value) {
            // Written straight to the core object, which later reads then report.
            coreMapSublayerSource.geodatabaseVersion = value
        }

    /**
     * The ID for the map sublayer.
     */
    public val mapSublayerId: Long
        get() = coreMapSublayerSource.mapSublayerId

    /**
     * Wraps an existing core object through the internal constructor, not through an ID.
     */
    internal object Factory : WrappingFactory<CoreMapSublayerSource, MapSublayerSource>(::MapSublayerSource)
}
