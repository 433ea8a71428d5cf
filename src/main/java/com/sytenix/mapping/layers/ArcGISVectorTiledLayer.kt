package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.layers.vectortiles.VectorTileSourceInfo
import com.sytenix.mapping.layers.vectortiles.VectorTileStyle
import com.sytenix.tasks.exportvectortiles.ItemResourceCache

/**
 * A layer displaying vector tiles in the form of vector tile packages.
 * In addition to the vector tiles packaged in a tile package, this layer can also work with
 * style resources, such as fonts and sprite sheets.
 */
public class ArcGISVectorTiledLayer internal constructor(
    private val coreArcGISVectorTiledLayer: CoreArcGISVectorTiledLayer,
    addToCache: Boolean
) : Layer(coreArcGISVectorTiledLayer),
    ApiKeyResource by ApiKeyResourceImpl(coreArcGISVectorTiledLayer) {

    /**
     * Creates an [ArcGISVectorTiledLayer] from a [Item] object.
     * The item must be of type [Item.Type.VECTOR_TILE_LAYER]
     *
     * @param item A [Item] object whose type is [Item.Type.VECTOR_TILE_LAYER].
     */
    public constructor(item: Item) : this(
        CoreArcGISVectorTiledLayer(item.coreItem),
        true
    ) {
        // This runs after init has cached the wrapper, so the item is recorded on an already
        // registered instance.
        _item = item
    }

    /**
     * Creates an [ArcGISVectorTiledLayer] from the given URI to a vector tile service.
     *
     * @param uri A string representing a URI to a vector tile service.
     */
    public constructor(uri: String) : this(CoreArcGISVectorTiledLayer(uri), true)

    /**
     * Creates an [ArcGISVectorTiledLayer] with given [VectorTileCache] and [ItemResourceCache].
     *
     * @param vectorTileCache A [VectorTileCache] based on a vector tile package.
     * @param itemResourceCache A [ItemResourceCache] representing resources in the style item.
     */
    public constructor(
        vectorTileCache: VectorTileCache,
        itemResourceCache: ItemResourceCache? = null
    ) : this(
        CoreArcGISVectorTiledLayer(
            vectorTileCache.coreVectorTileCache,
            itemResourceCache?.coreItemResourceCache
        ),
        true
    ) {
        // Seeds both backing fields with the caller's instances, so the getters return them
        // without converting core values.
        _vectorTileCache = vectorTileCache
        // When itemResourceCache is null, this leaves the field null, and the getter converts the
        // core value on its first read.
        _itemResourceCache = itemResourceCache
    }

    /**
     * Gets the [ItemResourceCache] containing the resources used in the [VectorTileStyle].
     */
    public val itemResourceCache: ItemResourceCache?
        get() = _itemResourceCache ?: ItemResourceCache.Factory
            .convertToPublic(coreArcGISVectorTiledLayer.itemResourceCache)
            .also { _itemResourceCache = it }

    /**
     * Holds the first non-null conversion. While the value is null, every read of
     * itemResourceCache converts again.
     */
    private var _itemResourceCache: ItemResourceCache? = null

    /**
     * Gets the [VectorTileSourceInfo] returned from the vector tile service.
     */
    public val sourceInfo: VectorTileSourceInfo?
        get() = _sourceInfo ?: VectorTileSourceInfo.Factory.convertToPublic(
            coreArcGISVectorTiledLayer.sourceInfo
        ).also { _sourceInfo = it }

    /**
     * Once this is non-null, sourceInfo no longer reflects later changes to the core source info.
     */
    private var _sourceInfo: VectorTileSourceInfo? = null

    /**
     * Gets the [VectorTileStyle] used to style the layer. This can be set if there is a
     * locally stored one repackaged from a mobile map package.
     */
    public val style: VectorTileStyle?
        get() = _style ?: VectorTileStyle.Factory.convertToPublic(
            coreArcGISVectorTiledLayer.style
        ).also { _style = it }

    /**
     * Once this is non-null, style returns the same instance on every read, even if the core style
     * changes.
     */
    private var _style: VectorTileStyle? = null

    /**
     * Gets the URI for the vector tiled layer.
     */
    public val uri: String
        get() = coreArcGISVectorTiledLayer.uri

    /**
     * Gets the [VectorTileCache] used to create the layer.
     */
    public val vectorTileCache: VectorTileCache?
        get() = _vectorTileCache ?: VectorTileCache.Factory
            .convertToPublic(coreArcGISVectorTiledLayer.vectorTileCache)
            .also { _vectorTileCache = it }

    /**
     * This is seeded by the cache constructor; otherwise it is filled on the first non-null read.
     */
    private var _vectorTileCache: VectorTileCache? = null

    /**
     * Builds wrappers from core objects through the two-argument primary constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>(::ArcGISVectorTiledLayer)

    /**
     * All public constructors pass true, so this core object maps back to this wrapper in the
     * factory.
     */
    init {
        if (addToCache) {
            Factory.cache(coreArcGISVectorTiledLayer, this)
        }
    }

    /**
     * The !! throws NullPointerException if the factory yields null for the cloned core object.
     */
    override fun clone(): ArcGISVectorTiledLayer {
        return Factory.convertToPublic(
            coreArcGISVectorTiledLayer.clone() as CoreArcGISVectorTiledLayer
        )!!
    }
}
