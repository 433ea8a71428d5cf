package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGCFeatureServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Top-level information about an OGC feature service.
 */
public class OgcFeatureServiceInfo internal constructor(
    internal val coreOgcFeatureServiceInfo: CoreOGCFeatureServiceInfo
) {

    /**
     * The description of this service.
     */
    public val description: String
        get() = coreOgcFeatureServiceInfo.description

    /**
     * A list of the feature collections available from the service.
     */
    public val featureCollectionInfos: List<OgcFeatureCollectionInfo>?
        get() = coreOgcFeatureServiceInfo.featureCollectionInfos.convertToPublic()

    /**
     * The title of this service.
     */
    public val title: String
        get() = coreOgcFeatureServiceInfo.title

    /**
     * The constructor has no addToCache flag, so these wrappers are never registered in a cache
     * from init.
     */
    internal object Factory : WrappingFactory<CoreOGCFeatureServiceInfo, OgcFeatureServiceInfo>(
        ::OgcFeatureServiceInfo
    )
}
