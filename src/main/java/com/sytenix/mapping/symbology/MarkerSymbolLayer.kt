package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer

/**
 * Abstract base type for marker symbol layers.
 */
public sealed class MarkerSymbolLayer(
    internal val coreMarkerSymbolLayer: CoreMarkerSymbolLayer
) : SymbolLayer(coreMarkerSymbolLayer) {

    /**
     * The placement settings relative the symbol anchor.
     */
    public var anchor: SymbolAnchor
        get() = _anchor ?: SymbolAnchor.Factory.convertToPublic(coreMarkerSymbolLayer.anchor)!!.also{ _anchor = it }
        set(value) {
            // The cache is replaced before the core write, so a later read returns the object just
            // set rather than a new wrapper.
            _anchor = value
            coreMarkerSymbolLayer.anchor = value.coreSymbolAnchor
        }
    /**
     * Null means not yet read or set; the first read fills it from the core layer and later reads
     * return that same object.
     */
    private var _anchor: SymbolAnchor? = null

    /**
     * The heading of the symbol.
     */
    public var heading: Double
        get() = coreMarkerSymbolLayer.heading
        set(value) {
            coreMarkerSymbolLayer.heading = value
        }

    /**
     * The offset of the symbol in the X-direction.
     */
    public var offsetX: Double
        get() = coreMarkerSymbolLayer.offsetX
        set(value) {
            coreMarkerSymbolLayer.offsetX = value
        }

    /**
     * The offset of the symbol in the Y-direction.
     */
    public var offsetY: Double
        get() = coreMarkerSymbolLayer.offsetY
        set(value) {
            coreMarkerSymbolLayer.offsetY = value
        }

    /**
     * The size of the symbol. Units are device-independent and 1 point size corresponds to 1/72 DPI.
     */
    public var size: Double
        get() = coreMarkerSymbolLayer.size
        set(value) {
            coreMarkerSymbolLayer.size = value
        }

    public override fun clone(): MarkerSymbolLayer {
        // Copies at the core level and rewraps; the !! throws if Factory yields no wrapper for the
        // copy.
        return coreMarkerSymbolLayer.clone().let { Factory.convertToPublic(it as CoreMarkerSymbolLayer)!! }
    }

    public object Factory : MarkerSymbolLayerFactory()

}
