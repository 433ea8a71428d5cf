package com.sytenix.mapping.symbology

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreVectorMarkerSymbolElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The symbol element for use in the [VectorMarkerSymbolLayer]. This symbol element uses the [Geometry] and
 * [MultilayerSymbol] to form the vector marker.
 */
public class VectorMarkerSymbolElement(internal val coreVectorMarkerSymbolElement: CoreVectorMarkerSymbolElement) {
    /**
     * Cached public wrapper for the core geometry. Null means it has not been wrapped yet, so the
     * getter builds it on first read.
     */
    private var _geometry: Geometry? = null

    private var _multilayerSymbol: MultilayerSymbol? = null

    /**
     * Create a VectorMarkerSymbolElement instance with the given geometry and multilayer symbol.
     */
    public constructor(
        geometry: Geometry,
        multilayerSymbol: MultilayerSymbol
    ) : this(
        CoreVectorMarkerSymbolElement(
            geometry.coreGeometry,
            multilayerSymbol.coreMultilayerSymbol,
        )
    ) {
        // Keep the caller's own objects, so later reads return these instances instead of new
        // wrappers around the core values.
        this._geometry = geometry
        this._multilayerSymbol = multilayerSymbol
    }

    /**
     * The geometry of the symbol element.
     */
    public var geometry: Geometry?
        get() {
            // While the cache stays null, the core geometry is read and converted again on each
            // access.
            if (_geometry == null) {
                _geometry = Geometry.Factory.convertToPublic(coreVectorMarkerSymbolElement.geometry)
            }
            return _geometry
        }
        set(value) {
            // The cache and the core are updated together, so the getter never returns a stale
            // wrapper. Setting null clears both.
            _geometry = value
            coreVectorMarkerSymbolElement.geometry = value?.coreGeometry
        }

    /**
     * The symbol of the symbol element.
     */
    public var multilayerSymbol: MultilayerSymbol?
        get() {
            // Same lazy wrapping as the geometry getter, but for the symbol.
            if (_multilayerSymbol == null) {
                _multilayerSymbol = MultilayerSymbol.Factory.convertToPublic(coreVectorMarkerSymbolElement.symbol)
            }
            return _multilayerSymbol
        }
        set(value) {
            _multilayerSymbol = value
            coreVectorMarkerSymbolElement.symbol = value?.coreMultilayerSymbol
        }

    internal object Factory :
        WrappingFactory<CoreVectorMarkerSymbolElement, VectorMarkerSymbolElement>(
            ::VectorMarkerSymbolElement
        )
}
