package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayerStyle

/**
 * Sealed class representing the Bing Maps layer style
 */
public sealed class BingMapsLayerStyle private constructor(
    internal val coreBingMapsLayerStyle: CoreBingMapsLayerStyle
) {
    /**
     * Aerial imagery.
     */
    public object Aerial : BingMapsLayerStyle(CoreBingMapsLayerStyle.AERIAL)

    /**
     * Hybrid map tiles.
     */
    public object Hybrid : BingMapsLayerStyle(CoreBingMapsLayerStyle.HYBRID)

    /**
     * Road map tiles.
     */
    public object Road : BingMapsLayerStyle(CoreBingMapsLayerStyle.ROAD)

    /**
     * [BingMapsLayerStyle] factory
     */
    public object Factory {
        /**
         * Called when converting a native [CoreBingMapsLayerStyle] value to a public [BingMapsLayerStyle] value.
         */
        public fun convertToPublic(coreBingMapsLayerStyle: CoreBingMapsLayerStyle): BingMapsLayerStyle {
            return when (coreBingMapsLayerStyle) {
                CoreBingMapsLayerStyle.AERIAL -> Aerial
                CoreBingMapsLayerStyle.HYBRID -> Hybrid
                CoreBingMapsLayerStyle.ROAD -> Road
                // UNKNOWN has no public counterpart, so it is rejected instead of being mapped to
                // a default style.
                CoreBingMapsLayerStyle.UNKNOWN ->
                    throw IllegalArgumentException("Could not convert internal BingMapsLayerStyle value to public type.")
            }
        }
    }
}
