package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreMapServiceCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Flags that indicate the functionality supported by an ArcGIS REST map service.
 */
public class MapServiceCapabilities internal constructor(
    internal val coreMapServiceCapabilities: CoreMapServiceCapabilities
) {

    /**
     * True if data can be exported from the service; false otherwise.
     */
    public val supportsData: Boolean
        get() = coreMapServiceCapabilities.supportsData

    /**
     * True if the service can produce map images based on multiple layers and custom brightness management,
     * contrast management, color mapping, and transparency; false otherwise.
     */
    public val supportsMap: Boolean
        get() = coreMapServiceCapabilities.supportsMap

    /**
     * True if the service can fetch features for display or analysis; false otherwise.
     */
    public val supportsQuery: Boolean
        get() = coreMapServiceCapabilities.supportsQuery

    /**
     * True if the service can provide tilemaps (useful for custom tiling applications); false otherwise.
     */
    public val supportsTilemap: Boolean
        get() = coreMapServiceCapabilities.supportsTilemap

    /**
     * True if the service can provide only tiled map images; false otherwise.
     */
    public val supportsTilesOnly: Boolean
        get() = coreMapServiceCapabilities.supportsTilesOnly

    /**
     * Wraps an existing core object through the internal constructor, so instances come only from
     * the service side. All five flags are read through to the core object on each access with no
     * caching, so they always reflect the current core values.
     */
    internal object Factory: WrappingFactory<CoreMapServiceCapabilities, MapServiceCapabilities>(::MapServiceCapabilities)
}
