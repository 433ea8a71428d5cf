package com.sytenix.mapping

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBasemap
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.layers.Layer

/**
 * A Basemap. A basemap can contain collection of base layers and collection of reference layers.
 *
 * @property baseLayers the base layers of this Basemap
 * @property item the [Item] of this Basemap
 * @property referenceLayers the reference layers of this Basemap
 * @property uri the url of this Basemap
 */
public class Basemap internal constructor(
    /** The wrapped [CoreBasemap]. */
    internal val coreBasemap: CoreBasemap,
    addToCache: Boolean
) : ApiKeyResource by ApiKeyResourceImpl(coreBasemap),
    JsonSerializable by JsonSerializableImpl(coreBasemap),
    Loadable by LoadableImplWithCore(coreBasemap) {

    /**
     * Constructor that takes a [BasemapStyle].
     *
     * @param basemapStyle the basemap style to create the Basemap with
     */
    public constructor(basemapStyle: BasemapStyle) : this(CoreBasemap(basemapStyle.coreBasemapStyle), true) {
    }

    /**
     * Constructor that takes an [Item].
     *
     * @param item the item to create the basemap from
     */
    public constructor(item: Item) : this(CoreBasemap(item.coreItem), true) {
        // Runs after the init block has registered the wrapper, and keeps the caller's Item so the
        // item getter returns it unchanged.
        _item = item
    }

    /**
     * Constructor that takes a [Layer].
     *
     * @param baseLayer the [Layer] to create the basemap from
     */
    public constructor(baseLayer: Layer) : this(CoreBasemap(baseLayer.coreLayer), true) {
    }

    /**
     * Constructor that takes a list of layers.
     *
     * @param baseLayers the base layers to create this [Basemap] from
     * @param referenceLayers the reference layers to create this [Basemap] from
     */
    public constructor(
        baseLayers: Iterable<Layer> = emptyList(),
        referenceLayers: Iterable<Layer> = emptyList()
    ) : this(
        CoreBasemap(
            baseLayers.createCoreVector(CoreElementType.LAYER),
            referenceLayers.createCoreVector(CoreElementType.LAYER)
        ),
        true
    ) {
    }

    /**
     * Constructor that takes a [String] for the Basemap URL.
     *
     * @param uri the basemap URL
     */
    public constructor(uri: String) : this(CoreBasemap(uri), true) {
    }

    /**
     * Makes a copy of this Basemap.
     */
    public fun clone(): Basemap {
        // The result is a separate wrapper around a copied core basemap, never this instance.
        return Factory.convertToPublic(coreBasemap.clone())!!
    }

    /**
     * The name of this basemap.
     */
    public var name: String
        get() = coreBasemap.name
        set(value) {
            // Written straight to the core object; no wrapper-side copy exists, so the getter
            // always reads the core value.
            coreBasemap.name = value
        }

    /**
     * The base layers of this Basemap.
     */
    public val baseLayers: List<Layer>
        get() = _baseLayers ?: this.coreBasemap.baseLayers.convertToPublic<Layer>()
            .also { _baseLayers = it }
    /**
     * The layer list is wrapped on first read and reused, so every read returns the same list
     * object.
     */
    private var _baseLayers: MutableListImpl<Layer>? = null

    /**
     * Get the [Item] from where the Basemap was loaded or created from.
     * null if the Basemap was not created from an Item.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(this.coreBasemap.item)
            .also { _item = it }
    /**
     * A null Item is stored as null, so the core basemap is asked again on each read until it
     * returns one.
     */
    private var _item: Item? = null

    /**
     * The reference layers of this Basemap.
     */
    public val referenceLayers: List<Layer>
        get() = _referenceLayers ?: this.coreBasemap.referenceLayers.convertToPublic<Layer>()
            .also { _referenceLayers = it }
    private var _referenceLayers: MutableListImpl<Layer>? = null

    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: this.coreBasemap.unknownJSON.convertToPublic<String, Any>()
            .also { _unknownJson = it }
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: this.coreBasemap.unsupportedJSON.convertToPublic<String, Any>()
            .also { _unsupportedJson = it }
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * The URI of this basemap, or null.
     */
    public val uri: String?
        get() = this.coreBasemap.uri

    /**
     * Every secondary constructor delegates to the primary one, so this block registers each new
     * wrapper once. It runs before any secondary constructor body.
     */
    init {
        if (addToCache)
            Factory.cache(coreBasemap, this)
    }

    internal object Factory : WrapperCachingFactory<CoreBasemap, Basemap>({ coreBasemap, addToCache ->
        Basemap(coreBasemap, addToCache)
    })

    public companion object {
        /**
         * Returns this type as constructed from the json, or null if this
         * is invalid.
         */
        public fun fromJsonOrNull(json: String): Basemap? {
            // Any exception from parsing or wrapping becomes null, so malformed JSON never throws
            // here.
            return runCatching {
                Factory.convertToPublic(CoreBasemap.fromJSON(json))
            }.getOrNull()
        }
    }
}
