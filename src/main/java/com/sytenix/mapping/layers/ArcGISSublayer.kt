package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISMapServiceSublayerInfo
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISSublayer
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer

/**
 * Represents a sublayer of a layer that is rendered from a single service, such as a map image layer.
 */
public sealed class ArcGISSublayer protected constructor(
    internal val coreArcGISSublayer: CoreArcGISSublayer,
) : LayerContent by LayerContentImpl(coreArcGISSublayer),
    Loadable by LoadableImplWithCore(coreArcGISSublayer),
    PopupSource by PopupSourceImpl(coreArcGISSublayer) {

    /**
     * Creates a clone of this [ArcGISSublayer] instance.
     */
    public abstract fun clone(): ArcGISSublayer

    /**
     * Definition expression for the map sublayer.
     */
    public open val definitionExpression: String
        get() = coreArcGISSublayer.definitionExpression

    /**
     * The identifier for the sublayer.
     */
    public val id: Long
        get() = coreArcGISSublayer.id

    /**
     * A boolean indicating whether labels are enabled for this sublayer.
     */
    public open val labelsEnabled: Boolean
        get() = coreArcGISSublayer.labelsEnabled

    // Cache for property 'mapServiceSublayerInfo'
    private var _mapServiceSublayerInfo: ArcGISMapServiceSublayerInfo? = null

    /**
     * Information about this sublayer from its map service, if available.
     */
    public val mapServiceSublayerInfo: ArcGISMapServiceSublayerInfo?
        get() = _mapServiceSublayerInfo ?: ArcGISMapServiceSublayerInfo.Factory.convertToPublic(
            coreArcGISSublayer.mapServiceSublayerInfo).also { _mapServiceSublayerInfo = it }

    /**
     * Maximum scale at which the sublayer is visible in the view.
     */
    public open val maxScale: Double?
        get() = if (
            !coreArcGISSublayer.maxScale.lte(0.0) && !coreArcGISSublayer.maxScale.isNaN()
        ) coreArcGISSublayer.maxScale else null

    /**
     * Minimum scale at which the sublayer is visible in the view.
     */
    public open val minScale: Double?
        get() = if (
            !coreArcGISSublayer.minScale.lte(0.0) && !coreArcGISSublayer.minScale.isNaN()
        ) coreArcGISSublayer.minScale else null

    /**
     * Returns the type of this object.
     */
    internal val objectType: ArcGISSublayerType
        get() = ArcGISSublayerType.Factory.convertToPublic(coreArcGISSublayer.objectType)

    /**
     * A value indicating the opacity of the sublayer.
     */
    public open val opacity: Float
        get() = coreArcGISSublayer.opacity

    // Cache for property 'renderer'
    private var _renderer: Renderer? = null

    /**
     * Renderer assigned to the sublayer, or null.
     */
    public open val renderer: Renderer?
        get() = _renderer ?: Renderer.Factory.convertToPublic(
            coreArcGISSublayer.renderer)?.also { _renderer = it }

    /**
     * A boolean indicating whether symbols of this sublayer will scale with the map.
     */
    public open val scaleSymbols: Boolean
        get() = coreArcGISSublayer.scaleSymbols

    // Cache for MutableList 'sublayers'
    private var _sublayers: MutableListImpl<ArcGISSublayer>? = null

    /**
     * A collection of sublayers of this sublayer.
     */
    public val sublayers: MutableList<ArcGISSublayer>
        get() = _sublayers ?: coreArcGISSublayer.sublayers.convertToPublic<ArcGISSublayer>().also {
            // The converted list is stored on first access, so every later read returns the same
            // list object instead of converting the core collection again. Unlike renderer, whose
            // null result is never stored and is retried on each read, this getter always stores
            // what convertToPublic returns.
            _sublayers = it
        }

    /**
     * ArcGISSublayer is sealed, so conversion cannot construct it directly. It has to dispatch to
     * the subclass matching the core object's type.
     */
    internal object Factory : ArcGISSublayerFactory()
}
