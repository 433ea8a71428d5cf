package com.sytenix.mapping.layers.vectortiles

import com.sytenix.internal.jni.CoreVectorTileStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The style of a vector tile source.
 */
public class VectorTileStyle internal constructor(
    internal val coreVectorTileStyle: CoreVectorTileStyle
) {
    /**
     * The URI to the source of the vector tile style.
     */
    public val sourceUri: String
        get() = coreVectorTileStyle.sourceURI

    /**
     * The version of the vector tile style.
     */
    public val version: String
        get() = coreVectorTileStyle.version

    /**
     * The wrapping factory for VectorTileStyle.
     */
    internal object Factory :
        WrappingFactory<CoreVectorTileStyle, VectorTileStyle>(creator = ::VectorTileStyle)
}
