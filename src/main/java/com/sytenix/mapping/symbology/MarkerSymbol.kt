package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbol

/**
 * The base class for marker symbols.
 */
public sealed class MarkerSymbol(
    internal val coreMarkerSymbol: CoreMarkerSymbol
) : Symbol(coreMarkerSymbol) {

    /**
     * Angle used to rotate the symbol. The symbol is rotated clockwise around the angle
     * specified in degrees. The default rotation origin is the center of the marker.
     */
    public var angle: Float
        get() = coreMarkerSymbol.angle
        set(value) {
            // Setters pass values through to the core symbol without keeping a local copy.
            coreMarkerSymbol.angle = value
        }

    /**
     * Alignment of vector marker symbols during rendering.
     */
    public var angleAlignment: SymbolAngleAlignment
        get() = SymbolAngleAlignment.Factory.convertToPublic(coreMarkerSymbol.angleAlignment)
        set(value) {
            // Stored as its core value and converted back on each read.
            coreMarkerSymbol.angleAlignment = value.coreSymbolAngleAlignment
        }

    /**
     * Offset of the symbol in the X-axis direction. This is an offset from the nominal
     * geometry, not its rotated position.
     */
    public var leaderOffsetX: Float
        get() = coreMarkerSymbol.leaderOffsetX
        set(value) {
            coreMarkerSymbol.leaderOffsetX = value
        }

    /**
     * Offset of the symbol in the Y-axis direction. This is an offset from the nominal
     * geometry, not its rotated position.
     */
    public var leaderOffsetY: Float
        get() = coreMarkerSymbol.leaderOffsetY
        set(value) {
            coreMarkerSymbol.leaderOffsetY = value
        }

    /**
     * Offset of the symbol in the X-axis direction. This is an offset from the nominal
     * geometry, not its rotated position.
     */
    public var offsetX: Float
        get() = coreMarkerSymbol.offsetX
        set(value) {
            coreMarkerSymbol.offsetX = value
        }

    /**
     * Offset of the symbol in the Y-axis direction. This is an offset from the nominal
     * geometry, not its rotated position.
     */
    public var offsetY: Float
        get() = coreMarkerSymbol.offsetY
        set(value) {
            coreMarkerSymbol.offsetY = value
        }

    /**
     * Equality compares the core symbols, so distinct wrappers over equal core objects are equal;
     * anything that is not a MarkerSymbol fails the type check first.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is MarkerSymbol) return false
        return coreMarkerSymbol.equals(other.coreMarkerSymbol)
    }

    public override fun clone(): MarkerSymbol {
        // Rewrapping covers picture, simple marker and text symbols; any other copied type makes
        // the !! throw.
        return coreMarkerSymbol.clone().let { Factory.convertToPublic(it as CoreMarkerSymbol)!! }
    }

    public object Factory : MarkerSymbolFactory()
}
