package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A basemap layer in a mobile map package.
 */
public class MobileBasemapLayer internal constructor(
    internal val coreMobileBasemapLayer: CoreMobileBasemapLayer,
    addToCache: Boolean
) : Layer(coreMobileBasemapLayer) {

    /**
     * With addToCache set, this wrapper is recorded against its core layer during construction,
     * before any caller can reach it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreMobileBasemapLayer, this)
        }
    }

    /**
     * Clone this object.
     */
    override fun clone(): MobileBasemapLayer =
        Factory.convertToPublic(coreMobileBasemapLayer.clone() as CoreMobileBasemapLayer)!!

    /**
     * The path of the basemap layer resource in the mobile map package.
     */
    public val path: String
        get() = coreMobileBasemapLayer.path

    /**
     * The IDs of sublayers contained within the mobile basemap layer.
     */
    public val sublayerIds: List<Long>?
        get() = coreMobileBasemapLayer.sublayerIds.convertToPublic()

    /**
     * The constructor reference takes the addToCache flag, so the factory chooses whether each new
     * wrapper is cached.
     */
    internal object Factory : WrapperCachingFactory<CoreMobileBasemapLayer, MobileBasemapLayer>(
        ::MobileBasemapLayer
    )
}
