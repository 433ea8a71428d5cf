package com.sytenix.mapping.layers

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapImageSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.symbology.Renderer

/**
 * An [ArcGISSublayer] from an [ArcGISMapImageLayer]. [ArcGISMapImageLayer] represent a map image service.
 * The [ArcGISMapImageSublayer] has the same properties as the [ArcGISSublayer], but also adds
 * properties and methods to filter the layer using the layer definition, set the layer transparency
 * and show labels, set the minimum and maximum scales, and add layer symbology using a renderer and labeling.
 */
public class ArcGISMapImageSublayer internal constructor(
    internal val coreArcGISMapImageSublayer: CoreArcGISMapImageSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreArcGISMapImageSublayer) {

    /**
     * Creates a copy of this [ArcGISMapImageSublayer].
     */
    override fun clone(): ArcGISMapImageSublayer {
        // The !! throws NullPointerException if wrapping the core clone yields null, so a clone is
        // never null.
        return Factory.convertToPublic(coreArcGISMapImageSublayer.clone() as CoreArcGISMapImageSublayer)!!
    }

    /**
     * Represents the default sublayer visibility.
     */
    public val defaultVisibility: Boolean
        get() = coreArcGISMapImageSublayer.getDefaultVisibility()

    /**
     * A definition expression for the sublayer. A definition expression is a string containing the
     * where clause used to filter the sublayer.
     */
    public override val definitionExpression: String
        get() = super.definitionExpression

    private var _labelDefinitions: MutableListImpl<LabelDefinition>? = null

    /**
     * The label definitions for the sublayer.
     */
    public val labelDefinitions: List<LabelDefinition>
        get() {
            // Converted once on first read. Every later read shares this list instance.
            if (_labelDefinitions == null) {
                _labelDefinitions = coreArcGISMapImageSublayer.getLabelDefinitions().convertToPublic()
            }
            return _labelDefinitions!!
        }

    /**
     * A Boolean value indicating whether the sublayer is showing labels.
     */
    public override val labelsEnabled: Boolean
        get() = super.labelsEnabled

    /**
     * The maximum recommended scale for the sublayer.
     */
    public override val maxScale: Double?
        get() = super.maxScale

    /**
     * The minimum recommended scale for the sublayer.
     */
    public override val minScale: Double?
        get() = super.minScale

    /**
     * The short name of the sublayer.
     */
    public override val name: String
        get() = super.name

    /**
     * The opacity of the sublayer, where 0 is transparent and 1 is opaque.
     */
    public override val opacity: Float
        get() = super.opacity

    private var _renderer: Renderer? = null

    /**
     * The recommended initial [Renderer] for the sublayer.
     */
    public override val renderer: Renderer?
        get() {
            // A null result is not cached, so reads keep asking the core until it returns a
            // renderer or setRenderer supplies one.
            if (_renderer == null){
                _renderer = Renderer.Factory.convertToPublic(coreArcGISMapImageSublayer.getRenderer())
            }
            return _renderer
        }

    /**
     * A Boolean value indicating that symbols being displayed should change their presentation based
     * on the current map scale.
     */
    public override val scaleSymbols: Boolean
        get() = super.scaleSymbols

    /**
     * Source information for creating the sublayer.
     */
    public val source: SublayerSource?
        get() {
            // Cached only once non-null. A null source is looked up again on each read.
            if (_source == null) {
                _source = SublayerSource.Factory.convertToPublic(coreArcGISMapImageSublayer.getSource())
            }
            return _source
        }

    private var _source: SublayerSource? = null

    /**
     * A [ServiceFeatureTable] associated with this [ArcGISMapImageSublayer].
     */
    public val table: ServiceFeatureTable?
        get() {
            // Cached only once non-null. While the core returns no table, each read converts
            // again.
            if (_table == null) {
                _table = ServiceFeatureTable.Factory.convertToPublic(coreArcGISMapImageSublayer.getTable())
            }
            return _table
        }

    private var _table: ServiceFeatureTable? = null

    /**
     * The SQL expression to use for filtering a sublayer.
     */
    fun setDefinitionExpression(value: String) {
        coreArcGISMapImageSublayer.setDefinitionExpression(value)
    }

    /**
     * Sets whether labels are currently enabled.
     */
    fun setLabelsEnabled(value: Boolean) {
        coreArcGISMapImageSublayer.setLabelsEnabled(value)
    }

    /**
     * Set the maximum recommended scale for the sublayer.
     */
    fun setMaxScale(value: Double?) {
        // A null, NaN or negative scale is sent as 0.0. For example, -5.0 becomes 0.0, while
        // 1500.0 passes unchanged.
        coreArcGISMapImageSublayer.setMaxScale(if (value == null || value.isNaN() || value < 0.0) 0.0 else value)
    }

    /**
     * Set the minimum recommended scale for the sublayer.
     */
    fun setMinScale(value: Double?) {
        // Same mapping as setMaxScale: null, NaN and negative values become 0.0, and other values
        // pass through.
        coreArcGISMapImageSublayer.setMinScale(if (value == null || value.isNaN() || value < 0.0) 0.0 else value)
    }

    /**
     * Set the short name of the sublayer.
     */
    fun setName(value: String) {
        coreArcGISMapImageSublayer.setName(value)
    }

    /**
     * Set the opacity of the sublayer.
     */
    fun setOpacity(value: Float) {
        coreArcGISMapImageSublayer.setOpacity(value)
    }

    /**
     * Set the [renderer][Renderer] for the sublayer.
     */
    fun setRenderer(value: Renderer?) {
        // The cache is updated before the core, so a later renderer read returns this same object.
        // Passing null clears the cache, so the next read converts from the core again.
        _renderer = value
        coreArcGISMapImageSublayer.setRenderer(value?.coreRenderer)
    }
    /**
     * Sets whether to scale symbols.
     */
    fun setScaleSymbols(value: Boolean) {
        coreArcGISMapImageSublayer.setScaleSymbols(value)
    }

    /**
     * Creates an [ArcGISMapImageSublayer] with an associated sublayer source using the
     * specified layer ID and source type.
     */
    public constructor(id: Long, sublayerSource: SublayerSource? = null): this(
        sublayerSource?.let { CoreArcGISMapImageSublayer(id, it.coreSublayerSource) }
        ?: CoreArcGISMapImageSublayer(id)
        , true)

    /**
     * Builds wrappers through the primary constructor. Its Boolean decides whether the new wrapper
     * is registered here.
     */
    public object Factory : WrapperCachingFactory<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer>(
        ::ArcGISMapImageSublayer
    )

    init {
        // The public constructor always passes true, so a sublayer built from an id is registered
        // against its core object.
        if (addToCache) {
            Factory.cache(coreArcGISMapImageSublayer, this)
        }
    }
}
