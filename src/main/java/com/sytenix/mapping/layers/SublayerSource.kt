package com.sytenix.mapping.layers

/**
 * Abstract base class for the source of a map/table/raster sublayer.
 *
 */
public sealed class SublayerSource(internal val coreSublayerSource: com.sytenix.internal.jni.CoreSublayerSource) {
    /**
     * Converted again on every read; the result is not stored.
     */
    internal val objectType: SublayerSourceType
        get() = SublayerSourceType.Factory.convertToPublic(coreSublayerSource.objectType)

    public object Factory : SublayerSourceFactory()
}
