package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMultilayerSymbol

/**
 * Provides an interface for creating a multilayer symbol, composed of layered symbol layers that can be stacked
 * on top of each other to form a more complex symbol.
 */
public sealed class MultilayerSymbol(
    internal val coreMultilayerSymbol: CoreMultilayerSymbol
) : Symbol(coreMultilayerSymbol) {

    /**
     * Holds the public wrapper over the core layer collection. It is built on the first read of
     * symbolLayers and reused, so every read returns the same list object.
     */
    private var _symbolLayers: MutableListImpl<SymbolLayer>? = null

    /**
     * The collection of symbol layers. This collection contains items for any
     * specializations of [SymbolLayer].
     */
    public val symbolLayers: List<SymbolLayer>
        get() {
            if (_symbolLayers == null) {
                // The core collection is converted only once; later reads skip this branch while
                // the cached list is non-null.
                val symbolLayers = coreMultilayerSymbol.symbolLayers
                _symbolLayers = symbolLayers.convertToPublic()
            }
            return _symbolLayers!!
        }

    /**
     * A companion object providing static methods to convert between core and public classes.
     */
    internal object Factory : MultilayerSymbolFactory()

    /**
     * An override which returns a [MultilayerSymbol] clone of this symbol.
     */
    public override fun clone(): MultilayerSymbol =
        Factory.convertToPublic(coreMultilayerSymbol.clone() as CoreMultilayerSymbol)!!

    /**
     * The overall color for the multilayer symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreMultilayerSymbol.color)!!
        set(value) {
            coreMultilayerSymbol.color = value.coreColor
        }

    internal var _referenceProperties: SymbolReferenceProperties? = null

    /**
     * Reference properties for each symbol layer.
     */
    public var referenceProperties: SymbolReferenceProperties?
        get() {
            // A null result from core leaves the cache null, so each later read asks core again
            // until it returns a value.
            if (_referenceProperties == null) {
                _referenceProperties =
                    SymbolReferenceProperties.Factory.convertToPublic(coreMultilayerSymbol.referenceProperties)
            }
            return _referenceProperties
        }
        set(value) {
            // The cache is updated before core so the getter hands back the very object passed in.
            // Setting null also clears the cache, so the next read goes back to core.
            _referenceProperties = value
            coreMultilayerSymbol.referenceProperties = value?.coreSymbolReferenceProperties
        }
}
