package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMapServiceLayerIdInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The MapServiceLayerIdInfo class contains the info of a layer or table in a Map Service, such as its
 * service type and its min and max scale properties.
 */
public class MapServiceLayerIdInfo internal constructor(
    internal val coreMapServiceLayerIdInfo: CoreMapServiceLayerIdInfo
) : IdInfo(coreMapServiceLayerIdInfo) {
    /** The maximum scale at which the layer or table can be shown. */
    public val maxScale: Double?
        get() = coreMapServiceLayerIdInfo.maxScale.takeIf {
            // if value is less than or equal to 0 or not a number, return null
            !(it.lte(0.0) || it.isNaN())
        }

    /** The minimum scale at which the layer or table can be shown. */
    public val minScale: Double?
        get() = coreMapServiceLayerIdInfo.minScale.takeIf {
            // if value is less than or equal to 0 or not a number, return null
            !(it.lte(0.0) || it.isNaN())
        }

    /**
     * The parent layer id if the layer or table has a parent, otherwise null.
     */
    public val parentLayerId: Long?
        get() = coreMapServiceLayerIdInfo.parentLayerId.takeUnless { it == -1L }

    /** The service type of the layer or table. */
    public val serviceType: ArcGISMapServiceSublayerType
        get() = ArcGISMapServiceSublayerType.Factory.convertToPublic(coreMapServiceLayerIdInfo.serviceType)

    /**
     * The list of sublayer ids for the layer or table if it is a group layer.
     */
    public val sublayerIds: List<Long>
        get() = coreMapServiceLayerIdInfo.sublayerIds.convertToPublic()

    /** True if the layer or table is visible by default. */
    public val isVisibleByDefault: Boolean
        get() = coreMapServiceLayerIdInfo.defaultVisibility

    /**
     * Wrappers made here read every property from the core object on each access. A max or min
     * scale of zero, below zero or NaN is returned as null, and a parent layer id of -1 is
     * returned as null, so callers never see these raw values.
     */
    internal object Factory : WrappingFactory<CoreMapServiceLayerIdInfo, MapServiceLayerIdInfo>(
        ::MapServiceLayerIdInfo
    )
}
