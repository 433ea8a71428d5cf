/*
 * Models the sublayer type as a sealed class that has one singleton object for each core constant,
 * and each object keeps its core value for use in the other direction. Factory.convertToPublic
 * maps a core value back to its singleton, so equal core values always give the same instance.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISMapServiceSublayerType

/**
 * The sublayer type of the source data behind this sublayer description.
 *
 * @see [ArcGISMapServiceSublayerInfo]
 */
public sealed class ArcGISMapServiceSublayerType(
    internal val coreArcGISMapServiceSublayerType: CoreArcGISMapServiceSublayerType
) {

    /**
     * A feature layer.
     */
    public object FeatureLayer :
        ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.FEATURELAYER)

    /**
     * A non-spatial table.
     */
    public object Table :
        ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.TABLE)

    /**
     * A group layer.
     */
    public object GroupLayer :
        ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.GROUPLAYER)

    /**
     * A raster layer.
     */
    public object RasterLayer :
        ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.RASTERLAYER)

    /**
     * A network analysis layer.
     */
    public object NetworkAnalysisLayer :
        ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER)

    /**
     * Undefined sublayer type.
     */
    public object Unknown :
        ArcGISMapServiceSublayerType(CoreArcGISMapServiceSublayerType.UNKNOWN)

    /**
     * Internal, so only code in this module can turn core values into public ones.
     */
    internal object Factory {
        /**
         * The when has no else branch. Every core constant needs its own arm here, and each added
         * object needs a matching arm.
         */
        fun convertToPublic(coreArcGISMapServiceSublayerType: CoreArcGISMapServiceSublayerType): ArcGISMapServiceSublayerType =
            when (coreArcGISMapServiceSublayerType) {
                CoreArcGISMapServiceSublayerType.FEATURELAYER -> FeatureLayer
                CoreArcGISMapServiceSublayerType.TABLE -> Table
                CoreArcGISMapServiceSublayerType.GROUPLAYER -> GroupLayer
                CoreArcGISMapServiceSublayerType.RASTERLAYER -> RasterLayer
                CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER -> NetworkAnalysisLayer
                // Core UNKNOWN maps to the Unknown object rather than to null.
                CoreArcGISMapServiceSublayerType.UNKNOWN -> Unknown
            }
    }
}
