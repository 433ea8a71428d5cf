package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMTSLayerInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The meta information published by a Web Map Tile Service about an individual layer
 * available on the service.
 */
public class WmtsLayerInfo internal constructor(internal val coreWmtsLayerInfo: CoreWMTSLayerInfo) {

    /**
     * Factory hands the constructor reference to WrappingFactory, so a WmtsLayerInfo can be built
     * from a CoreWMTSLayerInfo. The list properties below are not cached like WmtsService's, so
     * each read converts the core list again.
     */
    internal object Factory : WrappingFactory<CoreWMTSLayerInfo, WmtsLayerInfo>(::WmtsLayerInfo)

    /**
     * The layer description.
     */
    public val description: String
        get() = coreWmtsLayerInfo.description

    /**
     * The layer ID.
     */
    public val id: String
        get() = coreWmtsLayerInfo.id

    /**
     * A list of tile image formats supported by the layer.
     */
    public val imageFormats: List<TileImageFormat>
        get() = coreWmtsLayerInfo.imageFormats.convertToPublic()

    /**
     * A list of layer-level keywords for describing the layer.
     */
    public val keywords: List<String>
        get() = coreWmtsLayerInfo.keywords.convertToPublic()

    /**
     * Styles supported by the layer.
     */
    public val styles: List<String>
        get() = coreWmtsLayerInfo.styles.convertToPublic()

    /**
     * A list of tile matrix sets published by the layer.
     */
    public val tileMatrixSets: List<WmtsTileMatrixSet>
        get() = coreWmtsLayerInfo.tileMatrixSets.convertToPublic()

    /**
     * The layer title.
     */
    public val title: String
        get() = coreWmtsLayerInfo.title
}

/**
 * Gets the core element for WmtsLayerInfo.
 */
internal val WmtsLayerInfo.coreElementForWmtsLayerInfo: CoreElement
    get() = CoreElement.fromWMTSLayerInfo(coreWmtsLayerInfo)
