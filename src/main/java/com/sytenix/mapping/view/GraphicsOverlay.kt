package com.sytenix.mapping.view

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphicsOverlay
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer

/**
 * A layer of graphics, including a renderer, scale visibility range, scene properties and labeling.
 */
public class GraphicsOverlay internal constructor(
    internal val coreGraphicsOverlay: CoreGraphicsOverlay,
    addToCache: Boolean
) : PopupSource by PopupSourceImpl(coreGraphicsOverlay) {

    /**
     * Registers this wrapper against its core overlay in the factory cache. The public constructor
     * always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGraphicsOverlay, this)
        }
    }

    /**
     * Creates a [GraphicsOverlay] with the provided [graphics] and [renderingMode].
     */
    public constructor(
        graphics: Iterable<Graphic> = listOf(),
        renderingMode: GraphicsRenderingMode = GraphicsRenderingMode.Dynamic
    ) : this(
        coreGraphicsOverlay = CoreGraphicsOverlay(),
        addToCache = true
    ) {
        this.renderingMode = renderingMode
        // Adds through the public graphics list, so that list wrapper is created here. Iteration
        // order is kept, and an empty iterable adds nothing.
        graphics.toCollection(this.graphics)
    }

    /**
     * Clears any selected graphics that were selected.
     * @see [graphics][GraphicsOverlay.graphics]
     * @see [selectedGraphics][GraphicsOverlay.selectedGraphics]
     * @see [selectGraphics][GraphicsOverlay.selectGraphics]
     * @see [unselectGraphics][GraphicsOverlay.unselectGraphics]
     */
    public fun clearSelection() {
        coreGraphicsOverlay.clearSelection()
    }

    /**
     * The extent of the [GraphicsOverlay].
     */
    public val extent: Envelope?
        get() = Envelope.Factory.convertToPublic(
            coreGraphicsOverlay.extent
        )

    /**
     * The collection of one or more [Graphic]s for the [GraphicsOverlay].
     */
    public val graphics: MutableList<Graphic>
        get() =
            _graphics ?: coreGraphicsOverlay.graphics.convertToPublic<Graphic>().also { _graphics = it }

    /**
     * Created on first access and reused, so every read of graphics returns the same list
     * instance.
     */
    private var _graphics: MutableListImpl<Graphic>? = null

    /**
     * The ID for the [GraphicsOverlay].
     */
    public var id: String
        get() =
            coreGraphicsOverlay.id
        set(value) {
            coreGraphicsOverlay.id = value
        }

    /**
     * Gets a list of all [LabelDefinition]s for this [GraphicsOverlay] layer.
     *
     * @see [LabelDefinition]
     */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() =
            _labelDefinitions ?: coreGraphicsOverlay.labelDefinitions.convertToPublic<LabelDefinition>()
                .also { _labelDefinitions = it }

    /**
     * Created on first access and reused, like the graphics list.
     */
    private var _labelDefinitions: MutableListImpl<LabelDefinition>? = null

    /**
     * True if labels are enabled for this [GraphicsOverlay] layer.
     *
     * @see [LabelDefinition]
     * @see [labelDefinitions]
     */
    public var labelsEnabled: Boolean
        get() =
            coreGraphicsOverlay.labelsEnabled
        set(value) {
            coreGraphicsOverlay.labelsEnabled = value
        }

    /**
     * The maximum scale for this [GraphicsOverlay] layer.
     *
     * @see [minScale]
     */
    public var maxScale: Double?
        get() =
            if (coreGraphicsOverlay.maxScale.lte(0.0) || coreGraphicsOverlay.maxScale.isNaN()) {
                // A core scale that is zero, negative or NaN reads as null. For example, a core
                // value of 0.0 reads as null and 5000.0 reads as 5000.0.
                null
            } else {
                coreGraphicsOverlay.maxScale
            }
        set(value) {
            // Null, NaN and negative values are all stored as 0.0, so they read back as null. For
            // example, setting -10.0 then reading gives null. Positive values are stored
            // unchanged.
            coreGraphicsOverlay.maxScale =
                if (value?.isNaN() == true || (value ?: 0.0) < 0.0) {
                    0.0
                } else {
                    value ?: 0.0
                }
        }

    /**
     * The minimum scale for the GraphicsOverlay layer.
     *
     * @see [maxScale]
     */
    public var minScale: Double?
        get() =
            if (coreGraphicsOverlay.minScale.lte(0.0) || coreGraphicsOverlay.minScale.isNaN()) {
                // Same mapping as maxScale: zero, negative or NaN reads as null.
                null
            } else {
                coreGraphicsOverlay.minScale
            }
        set(value) {
            // Same clamping as maxScale: null, NaN and negative become 0.0.
            coreGraphicsOverlay.minScale =
                if (value?.isNaN() == true || (value ?: 0.0) < 0.0) {
                    0.0
                } else {
                    value ?: 0.0
                }
        }

    /**
     * The opacity of the [GraphicsOverlay] layer.
     */
    public var opacity: Float
        get() =
            coreGraphicsOverlay.opacity
        set(value) {
            coreGraphicsOverlay.opacity = value
        }

    /**
     * The [Renderer] associated with the [GraphicsOverlay] layer.
     */
    public var renderer: Renderer?
        get() =
            _renderer ?: Renderer.Factory.convertToPublic(coreGraphicsOverlay.renderer)
                .also { _renderer = it }
        set(value) {
            // Keeps the caller's Renderer instance so reads return it rather than a fresh
            // conversion of the core renderer.
            _renderer = value
            coreGraphicsOverlay.renderer = value?.coreRenderer
        }

    private var _renderer: Renderer? = null

    /**
     * A strategy to indicate how the [GraphicsOverlay] will be drawn.
     */
    public var renderingMode: GraphicsRenderingMode
        get() =
            GraphicsRenderingMode.Factory.convertToPublic(coreGraphicsOverlay.renderingMode)
        set(value) {
            coreGraphicsOverlay.renderingMode = value.coreGraphicsRenderingMode
        }

    /**
     * Whether symbols in this [GraphicsOverlay] scale with the map.
     */
    public var scaleSymbols: Boolean
        get() =
            coreGraphicsOverlay.scaleSymbols
        set(value) {
            coreGraphicsOverlay.scaleSymbols = value
        }


    /**
     * Gets or sets the scene properties related to how graphics are placed on 3D scenes.
     */
    public var sceneProperties: LayerSceneProperties
        get() = _sceneProperties ?: LayerSceneProperties.Factory.convertToPublic(coreGraphicsOverlay.sceneProperties)!!.also {
            _sceneProperties = it
        }
        set(value) {
            _sceneProperties = value
            coreGraphicsOverlay.sceneProperties = value.coreLayerSceneProperties
        }

    /**
     * Null until sceneProperties is first read or set. The getter asserts the converted core value
     * is non-null and throws NullPointerException if it is not.
     */
    private var _sceneProperties: LayerSceneProperties? = null

    /**
     * A list of selected graphics within the [GraphicsOverlay].
     *
     * @see [clearSelection]
     * @see [graphics][GraphicsOverlay.graphics]
     * @see [selectGraphics]
     * @see [unselectGraphics]
     */
    public val selectedGraphics: List<Graphic>
        get() = coreGraphicsOverlay.selectedGraphics.convertToPublic()

    /**
     * Whether the graphics overlay is visible.
     */
    public var isVisible: Boolean
        get() = coreGraphicsOverlay.isVisible
        set(value) {
            coreGraphicsOverlay.isVisible = value
        }

    /**
     * Selects the given graphics.
     *
     * @see [clearSelection]
     * @see [graphics][GraphicsOverlay.graphics]
     * @see [selectedGraphics][GraphicsOverlay.selectedGraphics]
     * @see [unselectGraphics]
     */
    public fun selectGraphics(graphics: Iterable<Graphic>) {
        // Passes each graphic's core object in a vector of GRAPHIC elements. An empty iterable
        // sends an empty vector.
        coreGraphicsOverlay.selectGraphics(graphics.createCoreVector(CoreElementType.GRAPHIC))
    }

    /**
     * Unselects the graphics given from being selected.
     *
     * @see [clearSelection]
     * @see [graphics][GraphicsOverlay.graphics]
     * @see [selectedGraphics][GraphicsOverlay.selectedGraphics]
     * @see [selectGraphics]
     */
    public fun unselectGraphics(graphics: Iterable<Graphic>) {
        // Built the same way as in selectGraphics.
        coreGraphicsOverlay.unselectGraphics(graphics.createCoreVector(CoreElementType.GRAPHIC))
    }

    /**
     * Wraps core overlays that come from native code. addToCache is forwarded, so the init block
     * decides whether the new wrapper is registered.
     */
    internal object Factory
        : WrapperCachingFactory<CoreGraphicsOverlay, GraphicsOverlay>(
        { apiCoreObj: CoreGraphicsOverlay, addToCache: Boolean
            ->
            GraphicsOverlay(
                coreGraphicsOverlay = apiCoreObj,
                addToCache = addToCache
            )
        }
    )
}
