package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A simple marker symbol, a simply styled symbol containing a single marker which can be defined
 * by style, color, size, outline.
 */
public class SimpleMarkerSymbol internal constructor(
    internal val coreSimpleMarkerSymbol: CoreSimpleMarkerSymbol,
    addToCache: Boolean,
) : MarkerSymbol(coreSimpleMarkerSymbol) {

    /**
     * A constructor that takes a [style], [color], [size].
     *
     * @param style the style of marker
     * @param color the color of the marker
     * @param size the size of symbol
     */
    public constructor(
        style: SimpleMarkerSymbolStyle = SimpleMarkerSymbolStyle.Circle,
        color: Color = Color.white,
        size: Float = 8.0f,
    ) : this(
        coreSimpleMarkerSymbol = CoreSimpleMarkerSymbol(
            style.coreSimpleMarkerSymbolStyle,
            color.coreColor,
            size
        ),
        addToCache = true
    )

    /**
     * The public constructor always passes true, so a symbol made in app code is registered in the
     * Factory's cache against its core object, and later conversions of that core object can
     * return this same instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSimpleMarkerSymbol, this)
        }
    }

    /**
     * Converts this symbol to a [MultilayerPointSymbol].
     */
    public fun toMultilayerSymbol(): MultilayerPointSymbol {
        return MultilayerPointSymbol.Factory.convertToPublic(coreSimpleMarkerSymbol.toMultilayerSymbol())!!
    }

    /**
     * The clone wraps a new core object through the Factory, so the copy and the original never
     * share a wrapper or a core symbol.
     */
    override fun clone(): SimpleMarkerSymbol {
        return Factory.convertToPublic(coreSimpleMarkerSymbol.clone() as CoreSimpleMarkerSymbol)!!
    }

    /**
     * Two wrappers are equal when their core symbols are equal, even if they are different wrapper
     * instances.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is SimpleMarkerSymbol) {
            false
        } else {
            coreSimpleMarkerSymbol == other.coreSimpleMarkerSymbol
        }

    /**
     * Color of the symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSimpleMarkerSymbol.color)!!
        set(value) {
            coreSimpleMarkerSymbol.color = value.coreColor
        }

    /**
     * Outline of the symbol.
     */
    public var outline: SimpleLineSymbol?
        get() = _outline ?: SimpleLineSymbol.Factory.convertToPublic(coreSimpleMarkerSymbol.outline)
            .also { _outline = it }
        set(value) {
            // Keeping the caller's instance makes the getter return that same object instead of a
            // new wrapper. Setting null clears both this field and the core outline.
            _outline = value
            coreSimpleMarkerSymbol.outline = value?.coreSimpleLineSymbol
        }
    /**
     * Null means the outline has not been read yet. A core outline that is null is therefore
     * looked up again on every get.
     */
    private var _outline: SimpleLineSymbol? = null

    /**
     * The size of the symbol.
     */
    public var size: Float
        get() = coreSimpleMarkerSymbol.size
        set(value) {
            coreSimpleMarkerSymbol.size = value
        }

    /**
     * The style of the marker.
     */
    public var style: SimpleMarkerSymbolStyle
        get() = SimpleMarkerSymbolStyle.Factory.convertToPublic(coreSimpleMarkerSymbol.style)
        set(value) {
            coreSimpleMarkerSymbol.style = value.coreSimpleMarkerSymbolStyle
        }

    internal object Factory :
        WrapperCachingFactory<CoreSimpleMarkerSymbol, SimpleMarkerSymbol>(::SimpleMarkerSymbol)
}
