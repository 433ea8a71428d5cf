package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWMSSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A WMS sublayer.
 */
public class WmsSublayer internal constructor(
    coreWmsSublayer: CoreWMSSublayer,
    addToCache: Boolean
) : LayerContent by (LayerContentImpl(coreWmsSublayer)) {

    /**
     * The currently active style for this sublayer.
     */
    public var currentStyle: String
        get() = coreWmsSublayer.currentStyle
        set(value) {
            coreWmsSublayer.currentStyle = value
        }

    /**
     * Gets the [WmsLayerInfo] of this sublayer.
     */
    public val sublayerInfo: WmsLayerInfo
        get() = _sublayerInfo ?: WmsLayerInfo.Factory.convertToPublic(coreWmsSublayer.sublayerInfo)!!
            .also { _sublayerInfo = it }
    /**
     * Cached after the first read. The !! makes the getter throw if the core gives no layer info.
     */
    private var _sublayerInfo: WmsLayerInfo? = null

    /**
     * Clones the [WmsSublayer].
     */
    public fun clone(): WmsSublayer {
        return Factory.convertToPublic(coreWmsSublayer.clone())!!
    }

    /**
     * The core [CoreWMSSublayer] instance that backs this WMSSublayer.
     */
    internal val coreWmsSublayer: CoreWMSSublayer

    /**
     * coreWmsSublayer is assigned before the cache call, so the wrapper registered in Factory's
     * cache already holds its core object.
     */
    init {
        this.coreWmsSublayer = coreWmsSublayer
        if (addToCache) {
            Factory.cache(coreWmsSublayer, this)
        }
    }

    /**
     * A helper object for [WmsSublayer].
     */
    internal object Factory :
        WrapperCachingFactory<CoreWMSSublayer, WmsSublayer>(::WmsSublayer)
}
