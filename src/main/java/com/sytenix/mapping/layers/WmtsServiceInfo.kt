package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WMTS service info represents the metadata published by a Web Map Tile Service (WMTS)
 * server describing the service.
 */
public class WmtsServiceInfo internal constructor(internal val coreWmtsServiceInfo: CoreWMTSServiceInfo) {

    /**
     * Factory builds a WmtsServiceInfo from a CoreWMTSServiceInfo. The properties below are not
     * cached: each read goes to the core, and each list property converts its core list again.
     */
    internal object Factory : WrappingFactory<CoreWMTSServiceInfo, WmtsServiceInfo>(::WmtsServiceInfo)

    /**
     * The service description.
     */
    public val description: String
        get() = coreWmtsServiceInfo.description

    /**
     * A list of service-level keywords for describing the WMTS service.
     */
    public val keywords: List<String>
        get() = coreWmtsServiceInfo.keywords.convertToPublic()

    /**
     * A list of layer infos published by the service.
     */
    public val layerInfos: List<WmtsLayerInfo>
        get() = coreWmtsServiceInfo.layerInfos.convertToPublic()

    /**
     * A list of tile matrix sets published by the service.
     */
    public val tileMatrixSets: List<WmtsTileMatrixSet>
        get() = coreWmtsServiceInfo.tileMatrixSets.convertToPublic()

    /**
     * The service title.
     */
    public val title: String
        get() = coreWmtsServiceInfo.title

    /**
     * The service version.
     */
    public val version: String
        get() = coreWmtsServiceInfo.version
}
