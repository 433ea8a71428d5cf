package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that displays density in a smooth range of colors.
 *
 */
public class HeatmapRenderer internal constructor(
    internal val coreHeatmapRenderer: CoreHeatmapRenderer,
    addToCache: Boolean,
) : Renderer(coreHeatmapRenderer) {

    /**
     * Registers this instance in the factory's cache when requested.
     */
    init {
        // With addToCache set, the core object maps to this wrapper in the factory cache, so later
        // lookups of that core object can return this instance.
        if (addToCache) { Factory.cache(coreHeatmapRenderer, this) }
    }

    /**
     * Creates a clone of this HeatmapRenderer.
     */
    override fun clone(): HeatmapRenderer =
        Factory.convertToPublic(coreHeatmapRenderer.clone() as CoreHeatmapRenderer)!!

    public object Factory :
        WrapperCachingFactory<CoreHeatmapRenderer, HeatmapRenderer>(::HeatmapRenderer)
}
