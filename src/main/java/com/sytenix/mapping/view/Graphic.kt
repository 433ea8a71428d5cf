package com.sytenix.mapping.view

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphic
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.symbology.Symbol

/**
 * A representation of a spatial element within a GraphicsOverlay, consisting of a geometry, optional
 * symbol and attributes.
 *
 * @see [GraphicsOverlay]
 */
public class Graphic internal constructor(
    internal val coreGraphic: CoreGraphic,
    addToCache: Boolean
) : GeoElement {

    /**
     * Registers this wrapper against its core graphic in the factory cache. Both public
     * constructors pass true; the factory passes its own flag.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGraphic, this)
        }
    }

    /**
     * Creates a [Graphic] using the specified [geometry] and [attributes] and [symbol].
     */
    public constructor(
        geometry: Geometry? = null,
        attributes: Map<String, Any?> = mapOf(),
        symbol: Symbol? = null
    ) : this(
        coreGraphic = CoreGraphic(
            geometry?.coreGeometry,
            attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT),
            symbol?.coreSymbol
        ),
        addToCache = true
    ) {
        // Keeps the caller's Symbol instance so the getter returns that same object instead of
        // converting the core symbol back.
        _symbol = symbol
    }

    /**
     * Creates a [Graphic] using the specified [geometry] and [symbol]. Both parameters can be null,
     * allowing you to assign symbols or geometry after creation.
     */
    public constructor(
        geometry: Geometry?,
        symbol: Symbol?
    ) : this(
        coreGraphic = CoreGraphic(geometry?.coreGeometry, symbol?.coreSymbol),
        addToCache = true
    ) {
        _symbol = symbol
    }

    /**
     * See [GeoElement.attributes] for details.
     */
    public override val attributes: Map<String, Any?>
        get() =
            _attributes ?: coreGraphic.attributes.convertToPublic<String, Any?>().also { _attributes = it }

    /**
     * Built once from the core dictionary on first read. Later reads return the same map instance.
     */
    private var _attributes: MutableDictionaryImpl<String, Any?>? = null


    /**
     * The geometry of the [Graphic].
     */
    public override var geometry: Geometry?
        get() =
            _geometry ?: Geometry.Factory.convertToPublic(coreGraphic.geometry).also { _geometry = it }
        set(value) {
            // The cached wrapper is updated before the core graphic, so the getter returns the
            // caller's instance. A null cache makes the getter convert coreGraphic.geometry again
            // on each read.
            _geometry = value
            coreGraphic.geometry = value?.coreGeometry
        }

    private var _geometry: Geometry? = null

    /**
     * The graphics overlay which contains this graphic, or null.
     */
    public val graphicsOverlay: GraphicsOverlay?
        get() =
            GraphicsOverlay.Factory.convertToPublic(coreGraphic.graphicsOverlay)

    /**
     * The symbol of the [Graphic].
     */
    public var symbol: Symbol?
        get() =
            _symbol ?: Symbol.Factory.convertToPublic(coreGraphic.symbol).also { _symbol = it }
        set(value) {
            _symbol = value
            coreGraphic.symbol = value?.coreSymbol
        }

    /**
     * Null until the symbol is first read or set. While null, the getter converts
     * coreGraphic.symbol.
     */
    private var _symbol: Symbol? = null

    /**
     * The Z-index of this graphic. Z-index determines whether the graphic should be drawn
     * above or below others.
     */
    public var zIndex: Int
        get() =
            coreGraphic.zIndex
        set(value) {
            coreGraphic.zIndex = value
        }

    /**
     * A Boolean value indicating whether the graphic is selected or not.
     */
    public var isSelected: Boolean
        get() =
            coreGraphic.isSelected
        set(value) {
            coreGraphic.isSelected = value
        }

    /**
     * A boolean value that specifies whether the symbol for this graphic is visible.
     */
    public var isVisible: Boolean
        get() =
            coreGraphic.isVisible
        set(value) {
            coreGraphic.isVisible = value
        }

    /**
     * Sets the geometry of this [Graphic] to the given point.
     */
    internal fun setPointGeometry(
        x: Double,
        y: Double,
        z: Double,
        m: Double,
        hasZ: Boolean,
        hasM: Boolean,
        spatialReference: SpatialReference?
    ) {
        _geometry = null
        coreGraphic.setPointGeometry(
            x,
            y,
            z,
            m,
            hasZ,
            hasM,
            spatialReference?.coreSpatialReference
        )
    }

    /**
     * Wraps core graphics that come from native code. addToCache is forwarded, so the init block
     * decides whether the new wrapper is registered.
     */
    internal object Factory
        : WrapperCachingFactory<CoreGraphic, Graphic>(
        { apiCoreObj: CoreGraphic, addToCache: Boolean ->
            Graphic(
                coreGraphic = apiCoreObj,
                addToCache = addToCache
            )
        }
    )
}
