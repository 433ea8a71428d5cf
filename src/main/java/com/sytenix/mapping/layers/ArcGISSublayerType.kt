package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISSublayerType

/**
 * Defines the types of ArcGIS sublayers.
 */
public sealed class ArcGISSublayerType constructor(internal val coreArcGISSublayerType: CoreArcGISSublayerType) {
    /**
     * Indicates that the ArcGIS sublayer type is an [ArcGISMapImageSublayer].
     */
    public object ArcGISMapImageSublayer : ArcGISSublayerType(CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER)

    /**
     * Indicates that the ArcGIS sublayer type is an [ArcGISTiledSublayer].
     */
    public object ArcGISTiledSublayer : ArcGISSublayerType(CoreArcGISSublayerType.ARCGISTILEDSUBLAYER)

    /**
     * Indicates that the ArcGIS sublayer type is a [SubtypeSublayer].
     */
    public object SubtypeSublayer : ArcGISSublayerType(CoreArcGISSublayerType.SUBTYPESUBLAYER)

    /**
     * Indicates that the ArcGIS sublayer type is unknown.
     */
    public object Unknown : ArcGISSublayerType(CoreArcGISSublayerType.UNKNOWN)

    /**
     * Maps each core enum value to its matching singleton.
     */
    internal object Factory {
        /**
         * The when is used as an expression with no else branch, so it must cover every core
         * value. A new core enum constant stops compilation here until it is mapped.
         */
        fun convertToPublic(coreArcGISSublayerType: CoreArcGISSublayerType): ArcGISSublayerType =
            when (coreArcGISSublayerType) {
                CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER -> ArcGISMapImageSublayer
                CoreArcGISSublayerType.ARCGISTILEDSUBLAYER -> ArcGISTiledSublayer
                CoreArcGISSublayerType.SUBTYPESUBLAYER -> SubtypeSublayer
                CoreArcGISSublayerType.UNKNOWN -> Unknown
            }
    }
}
