package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreTileCallbackListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Base class of the image tiled layers, such as the ArcGIS Tiled Map Service Layer ([ArcGISTiledLayer]),
 * Map Service Layer ([ServiceImageTiledLayer]), Open Street Map Layer ([OpenStreetMapLayer]),
 * Web Tiled Layer ([WebTiledLayer]), or WMTS Layer ([WmtsLayer]).
 */
public sealed class ImageTiledLayer(
    internal val coreImageTiledLayer: CoreImageTiledLayer
) : ImageAdjustmentLayer(coreImageTiledLayer) {

    internal var _tileInfo: TileInfo? = null

    /**
     * Retrieves tile info.
     *
     * @return tile info
     */
    public val tileInfo: TileInfo
        get() {
            // Converted once and cached in _tileInfo. Later reads return that same wrapper and
            // never query the core layer again.
            return _tileInfo ?: TileInfo.Factory.convertToPublic(coreImageTiledLayer.tileInfo)!!.also {
                _tileInfo = it
            }
        }

    /**
     * The obligatory attribution text for the layer. For most layers this is automatically
     * populated from the service that backs it.
     */
    override var attribution: String
        get() = super.attribution
        set(value) {
            // Writes go straight to the core tiled layer, while reads go through the base class
            // getter.
            coreImageTiledLayer.setAttribution(value)
        }

    /**
     * Determines whether to display no data tiles or load no data tiles from the data source and get no data values from pixel data.
     */
    public var noDataTileBehavior: NoDataTileBehavior
        get() {
            return NoDataTileBehavior.Factory.convertToPublic(coreImageTiledLayer.noDataTileBehavior)
        }
        set(value) {
            coreImageTiledLayer.setNoDataTileBehavior(value.coreNoDataTileBehavior)
        }

    /**
     * Cancels a request for tile imagery. This command will be issued when a request for tile
     * imagery is no longer valid. For example, if the layer has been rendered
     * at a new viewpoint and the original request is no longer necessary.
     */
    private val _cancelTileRequest = MutableSharedFlow<TileKey>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * A SharedFlow with no replay drops emitted values while it has no collectors, so cancel
     * requests that arrive before anyone collects are lost. Int.MAX_VALUE extra capacity means
     * slow collectors do not make tryEmit fail.
     */
    internal val cancelTileRequest: SharedFlow<TileKey> = _cancelTileRequest.asSharedFlow()
    /**
     * tryEmit never suspends, so it can be called directly from the core callback. A null tile key
     * from the core throws here.
     */
    private val cancelTileRequestCallbackListener = CoreTileCallbackListener {
        _cancelTileRequest.tryEmit(TileKey.Factory.convertToPublic(it)!!)
    }

    /**
     * Requests tile imagery to be loaded for the given tile key.
     */
    private val _tileRequest = MutableSharedFlow<TileKey>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Same buffering as cancelTileRequest: requests emitted with no active collector are not kept.
     */
    internal val tileRequest: SharedFlow<TileKey> = _tileRequest.asSharedFlow()
    private val tileRequestCallbackListener = CoreTileCallbackListener {
        _tileRequest.tryEmit(TileKey.Factory.convertToPublic(it)!!)
    }

    /**
     * Property initializers and init blocks run in declaration order. The listeners above must be
     * declared before this block, or null would be registered as the callbacks.
     */
    init {
        coreImageTiledLayer.setCancelTileRequestCallback(cancelTileRequestCallbackListener)
        coreImageTiledLayer.setTileRequestCallback(tileRequestCallbackListener)
    }

    /**
     * Sets the specified tile image to the image tiled layer.
     *
     * @param tileKey a reference to the tile made of the tile level and a unique row and column ID
     * @param data the data for this tile
     */
    internal fun setTile(tileKey: TileKey, data: ByteArray?) {
        // A null data array is passed to the core unchanged.
        coreImageTiledLayer.setTile(tileKey.coreTileKey, data)
    }

    /**
     * Sets the specified tile to the image tiled layer with the given user defined error object.
     *
     * @param tileKey a reference to the tile made with the tile level and a unique row and column ID
     * @param userDefinedError an error object that may be different for every tile
     */
    internal fun setTile(tileKey: TileKey, userDefinedError: Any?) {
        // A literal null argument resolves to the ByteArray? overload, since it is more specific
        // than Any?. Call this one with a typed error object.
        coreImageTiledLayer.setTileWithResponse(tileKey.coreTileKey, userDefinedError)
    }

    /**
     * Sets the specified tile as a no data tile of the image tiled layer.
     *
     * @param tileKey a reference to the tile made of the tile level and a unique row and column ID
     */
    internal fun setNoDataTile(tileKey: TileKey) {
        coreImageTiledLayer.setNoDataTile(tileKey.coreTileKey)
    }

    /**
     * In defaultTileInfo each level halves both the resolution and the scale of the level before
     * it. For example, level 1 has 78271.517, half of level 0's 156543.034. Tiles are 256 by 256
     * pixels at 96 dpi.
     */
    public companion object {
        /**
         * The default tile info, using the Web Mercator tiling scheme.
         */
        public val defaultTileInfo: TileInfo = TileInfo(
            dpi = 96,
            format = TileImageFormat.Png,
            levelsOfDetail = mutableListOf(
                LevelOfDetail(0, 156543.03392800014, 591657527.591555),
                LevelOfDetail(1, 78271.51696399994, 295828763.795777),
                LevelOfDetail(2, 39135.75848200009, 147914381.897889),
                LevelOfDetail(3, 19567.87924099992, 73957190.948944),
                LevelOfDetail(4, 9783.93962049996, 36978595.474472),
                LevelOfDetail(5, 4891.96981024998, 18489297.737236),
                LevelOfDetail(6, 2445.98490512499, 9244648.868618),
                LevelOfDetail(7, 1222.992452562495, 4622324.434309),
                LevelOfDetail(8, 611.4962262813797, 2311162.217155),
                LevelOfDetail(9, 305.74811314055756, 1155581.108577),
                LevelOfDetail(10, 152.87405657041106, 577790.554289),
                LevelOfDetail(11, 76.43702828507324, 288895.277144),
                LevelOfDetail(12, 38.21851414253662, 144447.638572),
                LevelOfDetail(13, 19.10925707126831, 72223.819286),
                LevelOfDetail(14, 9.554628535634155, 36111.909643),
                LevelOfDetail(15, 4.77731426794937, 18055.954822),
                LevelOfDetail(16, 2.388657133974685, 9027.977411),
                LevelOfDetail(17, 1.1943285668550503, 4513.988705),
                LevelOfDetail(18, 0.5971642835598172, 2256.994353),
                LevelOfDetail(19, 0.2985821417799086, 1128.497175),
                LevelOfDetail(20, 0.14929107082380833, 564.248588),
                LevelOfDetail(21, 0.07464553541190416, 282.124294),
                LevelOfDetail(22, 0.03732276770595208, 141.062147),
                LevelOfDetail(23, 0.01866138385297604, 70.5310735)
            ),
            origin = Point(-2.0037508342789244E7, 2.0037508368847027E7, SpatialReference.webMercator()),
            spatialReference = SpatialReference.webMercator(),
            tileHeight = 256,
            tileWidth = 256
        )

        /**
         * Built once when the companion object is initialized. It shares the Web Mercator spatial
         * reference with defaultTileInfo.
         */
        public val defaultFullExtent: Envelope = Envelope(
            -2.0037508342789244E7, -2.0037471205137063E7,
            2.0037285703807656E7, 2.0037471205137063E7,
            spatialReference = SpatialReference.webMercator()
        )
    }

    internal object Factory : ImageTiledLayerFactory()

    override fun clone(): ImageTiledLayer {
        /**
         * The cast assumes the core clone is a tiled layer. `!!` throws if the factory returns
         * null for its type.
         */
        return Factory.convertToPublic(coreImageTiledLayer.clone() as CoreImageTiledLayer)!!
    }
}
