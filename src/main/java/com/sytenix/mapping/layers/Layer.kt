package com.sytenix.mapping.layers

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.mapping.Item
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.sytenix.internal.jni.CoreElement

/**
 * Represents a layer loaded from either a local file or data service.
 *
 * Layers are geographic information that can be drawn on a map or globe. Each layer
 * subclass represents a particular data format.
 */
public sealed class Layer(internal val coreLayer: CoreLayer) : LayerContent, Loadable {

    /**
     * Filled on the first read of fullExtent and returned unchanged afterwards.
     */
    internal var _fullExtent: Envelope? = null

    /**
     * Filled on the first read of item, or set by a subclass constructor.
     */
    internal var _item: Item? = null

    /**
     * Filled on the first read of spatialReference and returned unchanged afterwards.
     */
    private var _spatialReference: SpatialReference? = null

    private val contentImpl = LayerContentImpl(coreLayer)

    private val loadableImpl = LoadableImplWithCore(coreLayer)

    /**
     * The unbounded buffer with DROP_OLDEST makes tryEmit always succeed without suspending, so
     * the core callback never waits on collectors. With no subscribers, emitted values are not
     * kept.
     */
    private val _visibilityChanged = MutableSharedFlow<Boolean>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Emits the new visibility state when visibility changes.
     */
    public val visibilityChanged: SharedFlow<Boolean> = _visibilityChanged.asSharedFlow()

    /**
     * Held in a property so the registered listener lives as long as this layer.
     */
    private val visibilityChangedCallbackListener = CoreVisibilityChangedCallbackListener {
        _visibilityChanged.tryEmit(it)
    }

    /**
     * Property initializers above run before this block in textual order, so the flow and listener
     * exist when the callback is registered.
     */
    init {
        coreLayer.setVisibilityChangedCallback(visibilityChangedCallbackListener)
    }

    /**
     * Fetches the tree of legend info objects for this layer.
     */
    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        return contentImpl.fetchLegendInfos()
    }

    /**
     * The layer's attribution.
     *
     * The dataset copyright.
     */
    public open val attribution: String
        get() = coreLayer.attribution.orEmpty()

    /**
     * Returns true when the visibility of a layer can be changed by a user;
     * for example, the current visibility of a basemap may not be changed directly
     * by a user.
     */
    public override val canChangeVisibility: Boolean
        get() = contentImpl.canChangeVisibility

    /**
     * The layer's description.
     *
     * A user-defined description for the layer.
     */
    public var description: String
        get() = coreLayer.description.orEmpty()
        set(value) {
            coreLayer.setDescription(value)
        }

    /**
     * The layer's full extent. Returns null when the layer does not define a full
     * extent.
     */
    public val fullExtent: Envelope?
        get() =
            _fullExtent ?: Envelope.Factory.convertToPublic(coreLayer.fullExtent).also { _fullExtent = it }

    /**
     * The layer's unique identifier within the map.
     */
    public var id: String
        get() = coreLayer.id.orEmpty()
        set(value) {
            coreLayer.setId(value)
        }

    /**
     * The layer's item, or `null` if the layer has none.
     */
    public val item: Item?
        get() = _item
            ?: Item.Factory.convertToPublic(coreLayer.item).also { _item = it }

    /**
     * The load status of the Layer. Call [load] or [retryLoad] to update the status.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The maximum scale at which the layer is visible. When the layer is outside of this
     * scale, it will not be visible on the map. The maximum scale determines how far
     * the user can zoom in on the map. A value of `null` means there's no limit.
     */
    public var maxScale: Double?
        get() = if (coreLayer.maxScale.lte(0.0) || coreLayer.maxScale.isNaN()) null else coreLayer.maxScale
        set(value) {
            // Null, NaN and negative values are all stored as 0.0, which the getter reads back as
            // null. For example, setting -5.0 or 0.0 both read back as null, while 2500.0 reads
            // back as 2500.0.
            if (value == null || value.isNaN() || value < 0) {
                coreLayer.maxScale = 0.0
            } else {
                coreLayer.maxScale = value
            }
        }

    /**
     * The minimum scale at which the layer is visible. When the layer is outside of this
     * scale, it will not be visible on the map. The minimum scale determines how far
     * the user can zoom out on the map. A value of `null` means there's no limit.
     */
    public var minScale: Double?
        get() = if (coreLayer.minScale.lte(0.0) || coreLayer.minScale.isNaN()) null else coreLayer.minScale
        set(value) {
            // Same mapping as maxScale: null, NaN and negative values are stored as 0.0 and read
            // back as null.
            if (value == null || value.isNaN() || value < 0) {
                coreLayer.minScale = 0.0
            } else {
                coreLayer.minScale = value
            }
        }

    /**
     * Returns layer's name.
     */
    public override val name: String
        get() = contentImpl.name

    /**
     * Convenience method that facilitates quickly determining the derived type of the layer.
     */
    internal val objectType: LayerType
        get() = LayerType.Factory.convertToPublic(coreLayer.objectType)

    /**
     * The layer's opacity. This is a value between `0.0` meaning fully
     * transparent, and `1.0` meaning fully opaque.
     */
    public var opacity: Float
        get() = coreLayer.opacity
        set(value) {
            coreLayer.opacity = value
        }

    /**
     * Whether the layer is shown in the legend.
     */
    public override var showInLegend: Boolean
        get() = contentImpl.showInLegend
        set(value) { contentImpl.showInLegend = value }

    /**
     * Returns the spatial reference of the layer.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreLayer.spatialReference).also { _spatialReference = it}

    /**
     * A list of [LayerContent] objects that represents the sublayers of this group
     * layer.
     */
    public override val subLayerContents: StateFlow<List<LayerContent>?>
        get() = contentImpl.subLayerContents

    /**
     * Two wrappers are equal when they wrap the same core layer, whatever their identity.
     */
    public override fun equals(other: Any?): Boolean {
        return (other != null && other is Layer && coreLayer == other.coreLayer)
    }

    /**
     * Hash comes from the core layer, matching equals, which compares core layers.
     */
    public override fun hashCode(): Int {
        return coreLayer.hash.toInt()
    }

    /**
     * `true` if identify is enabled for this layer, false if disabled.
     */
    public val isIdentifyEnabled: Boolean
        get() = coreLayer.getIsIdentifyEnabled()


    /**
     * The layer's visibility setting; `true` indicates the layer is visible.
     */
    public override var isVisible: Boolean
        get() = contentImpl.isVisible
        set(value) { contentImpl.isVisible = value }

    /**
     * Returns a boolean indicating whether the layer is visible at the given scale.
     */
    public override fun isVisibleAtScale(scale: Double): Boolean {
        return contentImpl.isVisibleAtScale(scale)
    }

    /**
     * Cancels the loading process started using [load].
     */
    public override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Begins loading the layer.
     */
    public override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Same functionality as [load], except the load operation restarts.
     */
    public override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Creates a copy of this layer.
     */
    public abstract fun clone(): Layer

    public object Factory: LayerFactory()

    internal companion object {
        internal fun invalidId(): Int {
            return CoreLayer.invalidId().toInt()
        }
    }
}

/**
 * Contains the internal [CoreElement] object of the [Layer];
 */
internal val Layer.coreElementForLayer: CoreElement
  get() = CoreElement.fromLayer(coreLayer)
