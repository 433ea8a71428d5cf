package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An ImageTiledLayer for displaying WMTS services.
 */
public class WmtsLayer internal constructor(
    coreWmtsLayer: CoreWMTSLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreWmtsLayer) {

    /**
     * The defaults for tileMatrixSetId and preferredImageFormat go to the core constructor
     * unchanged. The layerInfo and tileMatrixSet caches start empty and are filled from the core
     * on first read.
     */
    public constructor(
        url: String,
        layerId: String,
        tileMatrixSetId : String = "",
        preferredImageFormat: TileImageFormat = TileImageFormat.Unknown
    ): this(
        CoreWMTSLayer(
            url,
            layerId,
            tileMatrixSetId,
            preferredImageFormat.coreTileImageFormat
        ),
        addToCache = true
    )

    /**
     * Constructs a layer using WMTS service metadata.
     *
     * @param layerInfo specific information about the WMTS layer.
     * @param tileMatrixSet the tile matrix set to use for the layer. Defaults to null.
     * @param preferredImageFormat the type of tile format to use in the exported tile.
     */
    public constructor(
        layerInfo: WmtsLayerInfo,
        tileMatrixSet: WmtsTileMatrixSet? = null,
        preferredImageFormat: TileImageFormat = TileImageFormat.Unknown
    ): this(
        if (tileMatrixSet != null) {
            // A null tileMatrixSet selects the core constructor that takes no matrix set, rather
            // than passing null through.
            CoreWMTSLayer(
                layerInfo.coreWmtsLayerInfo,
                tileMatrixSet.coreWmtsTileMatrixSet,
                preferredImageFormat.coreTileImageFormat
            )
        } else {
            CoreWMTSLayer(
                layerInfo.coreWmtsLayerInfo,
                preferredImageFormat.coreTileImageFormat
            )
        },
        addToCache = true
    ) {
        // This body runs after the primary constructor and the property initializers, so these
        // values are not reset to null. The getters then return the caller's own objects.
        this._layerInfo = layerInfo
        tileMatrixSet?.let {
            this._tileMatrixSet = it
        }
    }

    /**
     * A dictionary of custom parameters that can be appended to WMTS tile requests.
     * Created from the core dictionary on first access and reused afterwards.
     */
    public val customParameters: Map<String, String>
        get() {
            // Built once from the core dictionary. Later reads return the same wrapper.
            if (!this::_customParameters.isInitialized) {
                _customParameters = coreWmtsLayer.customParameters.convertToPublic()
            }
            return _customParameters
        }
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>

    /**
     * The layer identifier for this WMTS layer.
     */
    public val layerId: String
        get() = coreWmtsLayer.layerId

    /**
     * Specific information about the WMTS layer.
     */
    public val layerInfo: WmtsLayerInfo?
        get() = _layerInfo ?: WmtsLayerInfo.Factory.convertToPublic(coreWmtsLayer.layerInfo)
            .also { _layerInfo = it }
    /**
     * A null conversion is not stored, so the core is asked again on the next read.
     */
    private var _layerInfo: WmtsLayerInfo? = null

    /**
     * The preferred format of requested tile images.
     */
    public val preferredImageFormat: TileImageFormat
        get() = TileImageFormat.Factory.convertToPublic(coreWmtsLayer.preferredImageFormat)

    /**
     * Partial information about the tile matrix set to use for the WMTS layer.
     */
    public val tileMatrixSet: WmtsTileMatrixSet?
        get() = _tileMatrixSet ?: WmtsTileMatrixSet.Factory.convertToPublic(coreWmtsLayer.tileMatrixSet)
            .also { _tileMatrixSet = it }
    private var _tileMatrixSet: WmtsTileMatrixSet? = null

    /**
     * The tile matrix set identifier.
     */
    public val tileMatrixSetId: String
        get() = coreWmtsLayer.tileMatrixSetId

    /**
     * The URL used to access this WMTS service.
     */
    public val url: String
        get() = coreWmtsLayer.url

    /**
     * Creates a copy of this WmtsLayer.
     */
    override fun clone(): WmtsLayer {
        // The cast throws ClassCastException if the core clone is not a CoreWMTSLayer. The !!
        // throws if the conversion gives null.
        return Factory.convertToPublic(coreWmtsLayer.clone() as CoreWMTSLayer)!!
    }

    /**
     * The core [CoreWMTSLayer] instance that backs this WMTSLayer.
     */
    internal val coreWmtsLayer: CoreWMTSLayer

    init {
        // Assigned before the cache call, so the registered wrapper already holds its core layer.
        this.coreWmtsLayer = coreWmtsLayer
        if (addToCache) {
            Factory.cache(coreWmtsLayer, this)
        }
    }

    /**
     * A helper object for [WmtsLayer].
     */
    internal object Factory : WrapperCachingFactory<CoreWMTSLayer, WmtsLayer>(
        ::WmtsLayer
    )
}
