package com.sytenix.arcgisservices

import com.sytenix.geometry.GeometryType
import com.sytenix.internal.jni.CoreFeatureServiceLayerIdInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Holds the layer metadata that is provided in a feature service response.
 */
public class FeatureServiceLayerIdInfo internal constructor(
    internal val coreFeatureServiceLayerIdInfo: CoreFeatureServiceLayerIdInfo
) : IdInfo(coreFeatureServiceLayerIdInfo) {

    /**
     * Wraps a CoreFeatureServiceLayerIdInfo, which also serves as the IdInfo core, so id and name
     * come from the same object. A maxScale or minScale that passes the lte 0.0 check, or is NaN,
     * is returned as null.
     */
    public object Factory : WrappingFactory<CoreFeatureServiceLayerIdInfo, FeatureServiceLayerIdInfo>(
        ::FeatureServiceLayerIdInfo
    )

    /**
     * The geometry type of the features contained in this service layer.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureServiceLayerIdInfo.geometryType)

    /**
     * The maximum scale at which this layer can be displayed.
     */
    public val maxScale: Double?
        get() = if (coreFeatureServiceLayerIdInfo.maxScale lte 0.0 || coreFeatureServiceLayerIdInfo.maxScale.isNaN()) null else coreFeatureServiceLayerIdInfo.maxScale

    /**
     * The minimum scale at which this layer can be displayed.
     */
    public val minScale: Double?
        get() = if (coreFeatureServiceLayerIdInfo.minScale lte 0.0 || coreFeatureServiceLayerIdInfo.minScale.isNaN()) null else coreFeatureServiceLayerIdInfo.minScale

    /**
     * The service type of this layer.
     */
    public val serviceType: ArcGISFeatureLayerInfoServiceType
        get() = ArcGISFeatureLayerInfoServiceType.Factory.convertToPublic(coreFeatureServiceLayerIdInfo.serviceType)

    /**
     * Gets whether this layer is visible by default.
     */
    public val isVisibleByDefault: Boolean
        get() = coreFeatureServiceLayerIdInfo.defaultVisibility
}
