package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMSServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The object that contains WMS resource information.
 */
public class WmsServiceInfo internal constructor(
    coreWmsServiceInfo: CoreWMSServiceInfo
) {
    /**
     * The core [CoreWMSServiceInfo] instance that backs this WMS service info.
     */
    internal val coreWmsServiceInfo: CoreWMSServiceInfo = coreWmsServiceInfo

    /**
     * The description of the service.
     */
    public val description: String
        get() = coreWmsServiceInfo.description

    /**
     * A list of supported map image formats.
     */
    public val imageFormats: List<MapServiceImageFormat>
        get() = coreWmsServiceInfo.imageFormats.convertToPublic()

    /**
     * The set of search keywords associated with the service.
     */
    public val keywords: List<String>
        get() = coreWmsServiceInfo.keywords.convertToPublic()

    /**
     * The list of the resource layer information.
     */
    public val layerInfos: List<WmsLayerInfo>
        get() = coreWmsServiceInfo.layerInfos.convertToPublic()

    /**
     * The WMS service name.
     */
    public val name: String
        get() = coreWmsServiceInfo.name

    /**
     * The service title.
     */
    public val title: String
        get() = coreWmsServiceInfo.title

    /**
     * A helper object for [WmsServiceInfo].
     */
    internal object Factory : WrappingFactory<CoreWMSServiceInfo, WmsServiceInfo>(
        ::WmsServiceInfo
    )
}
