package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol layer drawing a hatched fill with a line pattern.  For example, with
 * the appropriate line symbol it would be possible to symbolize a fill with a series of parallel
 * lines with a given angle and separation.
 *
 */
public class HatchFillSymbolLayer internal constructor(
    /**
     * The underlying CoreHatchFillSymbolLayer that this HatchFillSymbolLayer wraps.
     */
    internal val coreHatchFillSymbolLayer: CoreHatchFillSymbolLayer
) : FillSymbolLayer(coreHatchFillSymbolLayer) {

    /**
     * Creates a HatchFillSymbolLayer.
     */
    public constructor(
        /**
         * The multilayer polyline symbol defining the appearance of the fill hatch.
         */
        polylineSymbol: MultilayerPolylineSymbol = MultilayerPolylineSymbol(
            listOf(SolidStrokeSymbolLayer(1.3333333730697632, Color.black))
        ),
        /**
         * The angle in degrees from east of the fill hatch. Must be in the range 0 to 360, inclusive. Default is 0 degrees.
         */
        angle: Double = 0.0,
    ) : this(CoreHatchFillSymbolLayer(polylineSymbol.coreMultilayerPolylineSymbol, angle))

    /**
     * Creates a clone of this HatchFillSymbolLayer.
     */
    override fun clone(): HatchFillSymbolLayer =
        Factory.convertToPublic(coreHatchFillSymbolLayer.clone() as CoreHatchFillSymbolLayer)!!

    /**
     * The angle in degrees from east of the fill hatch. Must be in the range 0 to 360, inclusive. Default is 0 degrees.
     */
    public var angle: Double
        get() = coreHatchFillSymbolLayer.angle
        set(value) {
            coreHatchFillSymbolLayer.angle = value
        }

    /**
     * The multilayer polyline symbol defining the appearance of the fill hatch.
     */
    private var _polyline: MultilayerPolylineSymbol? = null
    /**
     * The wrapper is built on the first read and kept in _polyline, so later reads return the same
     * instance instead of wrapping the core symbol again.
     */
    public var polyline: MultilayerPolylineSymbol
        get() {
            if (_polyline == null) {
                _polyline = MultilayerPolylineSymbol.Factory.convertToPublic(
                    coreHatchFillSymbolLayer.polyline
                )
            }
            return _polyline!!
        }
        set(value) {
            _polyline = value
            // The caller's instance is kept before its core symbol is passed down, so a later read
            // returns that same object rather than a new wrapper.
            coreHatchFillSymbolLayer.polyline = value.coreMultilayerPolylineSymbol
        }

    /**
     * The hatch separation in points.
     */
    public var separation: Double
        get() = coreHatchFillSymbolLayer.separation
        set(value) {
            coreHatchFillSymbolLayer.separation = value
        }

    /**
     * Wraps core objects through the internal constructor. clone uses it on the core copy, so the
     * copy starts with an empty _polyline and builds its own wrapper when first read.
     */
    public object Factory :
        WrappingFactory<CoreHatchFillSymbolLayer, HatchFillSymbolLayer>(::HatchFillSymbolLayer)
}
