package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import kotlinx.coroutines.flow.StateFlow

/**
 * A layer displaying images generated from an ArcGIS Tiled Map Service server.
 */
public class ArcGISTiledLayer(
    private val coreArcGISTiledLayer: CoreArcGISTiledLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreArcGISTiledLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISTiledLayer),
    Refreshable by RefreshableImpl(coreArcGISTiledLayer) {
    /**
     * Creates an [ArcGISTiledLayer] from a [Item].
     * The item must be of type [Item.Type.MAP_SERVICE] with a tiled service type.
     *
     * @param item A [Item] object whose type is [Item.Type.MAP_SERVICE] with a tiled service type.
     */
    public constructor(item: Item) : this(CoreArcGISTiledLayer(item.coreItem), true) {
        // This runs after the primary constructor and init, so the wrapper is already cached when
        // the item is recorded.
        _item = item
    }

    /**
     * Create an [ArcGISTiledLayer] based on the uri of an online or local ArcGIS Tiled Map Service.
     *
     * @param uri A string representing the URI of an ArcGIS Tiled Map Service.
     */
    public constructor(uri: String) : this(CoreArcGISTiledLayer(uri), true)

    /**
     * Creates an ArcGISTiledLayer based on a tile cache.
     *
     * @param tileCache A [TileCache].
     */
    public constructor(tileCache: TileCache) : this(CoreArcGISTiledLayer(tileCache.coreTileCache), true) {
        // Seeds the backing field with the caller's TileCache, so tileCache returns that same
        // instance without converting the core value.
        _tileCache = tileCache
    }


    /**
     * Gets the [ArcGISMapServiceInfo] with metadata about the map service description.
     */
    public val mapServiceInfo: ArcGISMapServiceInfo?
        get() = _mapServiceInfo ?: ArcGISMapServiceInfo.Factory.convertToPublic(
            coreArcGISTiledLayer.mapServiceInfo
        ).also {
            _mapServiceInfo = it
        }
    /**
     * Set on the first non-null read, after which the getter never reads the core again. While
     * conversion gives null, every read converts again.
     */
    private var _mapServiceInfo: ArcGISMapServiceInfo? = null

    /** Gets the tile cache associated with the layer. This value may be null.
     */
    public val tileCache: TileCache?
        get() = _tileCache ?: TileCache.Factory.convertToPublic(
            coreArcGISTiledLayer.tileCache
        ).also {
            _tileCache = it
        }
    private var _tileCache: TileCache? = null

    /**
     * A flow containing the list of sublayers.
     * The list contains only sublayers that are defined explicitly in the tiled layer's tile package
     * tiling scheme.
     * See [ArcGISTiledSublayer] for examples on how to work with an [ArcGISTiledLayer]'s sublayers.
     */
    public val tiledSublayers: StateFlow<List<LayerContent>>
        get() = _tiledSublayers ?: ObservableListFlow<LayerContent>(coreArcGISTiledLayer.tiledSublayers)
            .also { _tiledSublayers = it }
    /**
     * Created on first read and reused, so later reads return the same flow object.
     */
    private var _tiledSublayers: StateFlow<List<LayerContent>>? = null

    /** Gets the URI, which is the layer's MapServer endpoint.
     * This will be an empty string if the layer was not created based on a service endpoint.
     */
    public val uri: String
        get() = coreArcGISTiledLayer.uri

    /**
     * Builds wrappers from core objects through the two-argument primary constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreArcGISTiledLayer, ArcGISTiledLayer>(::ArcGISTiledLayer)

    /**
     * Every public constructor passes true, so the factory can map this core object back to this
     * wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreArcGISTiledLayer, this)
        }
    }

    /**
     * The cloned core object is wrapped by the factory. The !! throws NullPointerException if
     * conversion yields null.
     */
    override fun clone(): ArcGISTiledLayer {
        return Factory.convertToPublic(
            coreArcGISTiledLayer.clone() as CoreArcGISTiledLayer
        )!!
    }

    companion object {
        /**
         * runCatching turns any exception thrown while parsing or wrapping into a null result
         * instead of propagating it.
         */
        internal fun fromJsonOrNull(json: String): ArcGISTiledLayer? = runCatching {
            Factory
                .convertToPublic(CoreArcGISTiledLayer.fromJSON(json))
        }.getOrNull()
    }
}
