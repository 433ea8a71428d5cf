package com.sytenix.mapping

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.view.SceneViewTilingScheme

/**
 * A scene, created from a basemap, a basemap style, an item, a tiling scheme or a URI.
 *
 * @property baseSurface the base surface for terrain
 * @property sceneViewTilingScheme the [SceneViewTilingScheme] of [this] ArcGISScene
 */
public class ArcGISScene : GeoModel {

    /**
     * Creates an empty scene.
     */
    public constructor() : this(CoreScene(), true)

    /**
     * Creates a scene with a given [basemap].
     *
     * @param basemap the Basemap to display
     */
    public constructor(basemap: Basemap) : this(CoreScene(basemap.coreBasemap), true)

    /**
     * Creates a scene with a given [basemapStyle].
     *
     * @param basemapStyle a BasemapStyle to display
     */
    public constructor(basemapStyle: BasemapStyle) : this(CoreScene(basemapStyle.coreBasemapStyle), true)

    /**
     * Constructor that takes a [Item].
     *
     * @param item the portal item
     */
    public constructor(item: Item) : this(CoreScene(item.coreItem), true) {
        // Keeps the caller's Item in the cached field, so reading the item back returns this same
        // object rather than a new wrapper around the core item.
        _item = item
    }

    /**
     * Creates a scene with a given [tilingScheme].
     *
     * @param tilingScheme the SceneViewTilingScheme to display
     */
    public constructor(tilingScheme: SceneViewTilingScheme) : this(CoreScene(tilingScheme.coreSceneViewTilingScheme), true)

    /**
     * Creates a scene from a URI.
     *
     * @param uri the URI of the scene
     */
    public constructor(uri: String) : this(CoreScene(uri), true)

    /**
     * Gets or sets the base surface.
     */
    public var baseSurface: Surface
        get() = _baseSurface ?: Surface.Factory.convertToPublic(this.coreScene.baseSurface)!!
            .also { _baseSurface = it }
        set(value) {
            // The cached wrapper is replaced along with the core value, so the getter returns the
            // exact Surface that was set instead of rewrapping the core surface.
            _baseSurface = value
            coreScene.baseSurface = value.coreSurface
        }

    /**
     * Returns the [sceneViewTilingScheme] of this ArcGISScene.
     */
    public val sceneViewTilingScheme: SceneViewTilingScheme
        get() = SceneViewTilingScheme.Factory.convertToPublic(
            this.coreScene.sceneViewTilingScheme
        )

    /**
     * Returns a copy of this ArcGISScene.
     *
     * @return a new [ArcGISScene] that is a copy of this ArcGISScene
     */
    override fun clone(): ArcGISScene {
        // The cast requires the core clone to be a CoreScene, and the result is always a new
        // wrapper object, never this one.
        return Factory.convertToPublic(this.coreScene.clone() as CoreScene)!!
    }

    /**
     * Built from the core dictionary on first read and cached, so later reads return the same map
     * instance.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: this.coreScene.unknownJSON.convertToPublic<String, Any>()
            .also { _unknownJson = it }
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: this.coreScene.unsupportedJSON.convertToPublic<String, Any>()
            .also { _unsupportedJson = it }
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    private var _baseSurface: Surface? = null

    /** The wrapped [CoreScene]. */
    internal val coreScene: CoreScene

    /**
     * Public constructors pass true so the new core object maps back to this wrapper. The Factory
     * passes its own flag when it wraps an existing core object.
     */
    internal constructor(coreScene: CoreScene, addToCache: Boolean) : super(coreScene) {
        this.coreScene = coreScene
        if (addToCache)
            Factory.cache(coreScene, this)
    }

    internal object Factory : WrapperCachingFactory<CoreScene, ArcGISScene>({ coreScene, addToCache ->
        ArcGISScene(coreScene, addToCache)
    })

    public companion object {
        /**
         * Returns this type as constructed from the json, or null if this
         * is invalid.
         */
        public fun fromJsonOrNull(json: String): ArcGISScene? {
            // Any exception from parsing or wrapping becomes null, so callers see one failure
            // value for all invalid input.
            return runCatching {
                Factory.convertToPublic(CoreScene.fromJSON(json))
            }.getOrNull()
        }
    }
}
