package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWFSServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information about a WFS service gathered from a Get Capabilities request.
 */
public class WfsServiceInfo internal constructor(internal val coreWfsServiceInfo: CoreWFSServiceInfo) {

    /**
     * The service description.
     */
    public val description: String
        get() {
            return coreWfsServiceInfo.description
        }

    /**
     * The keywords describing the features or other items available from this service.
     */
    public val keywords: List<String>
        get() {
            // Like layerInfos, this is converted on every read rather than held in a field.
            return coreWfsServiceInfo.keywords.convertToPublic()
        }

    /**
     * Provides information about the layers in the service.
     */
    public val layerInfos: List<WfsLayerInfo>
        get() {
            // Converted from the core list on every read and never stored, so two reads may not
            // return the same list object.
            return coreWfsServiceInfo.layerInfos.convertToPublic()

        }

    /**
     * The service title.
     */
    public val title: String
        get() {
            return coreWfsServiceInfo.title
        }

    /**
     * Builds wrappers through the constructor reference; unlike the WMS factories it takes no
     * cache flag.
     */
    internal object Factory : WrappingFactory<CoreWFSServiceInfo, WfsServiceInfo>(::WfsServiceInfo)
}
