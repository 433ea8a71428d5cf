package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreFillSymbol

/**
 * Fill symbols specify how to fill polygon interiors.
 */
public sealed class FillSymbol(internal val coreFillSymbol: CoreFillSymbol) : Symbol(coreFillSymbol) {

    /**
     * The factory dispatches on the core type, so the clone keeps the concrete subclass. The call
     * throws if the factory returns null.
     */
    override fun clone(): FillSymbol = Factory.convertToPublic(
        (coreFillSymbol.clone() as CoreFillSymbol)
    )!!

    /**
     * Equality is decided by the wrapped core objects, not by wrapper identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FillSymbol) return false
        return (coreFillSymbol == other.coreFillSymbol)
    }

    /**
     * The color of the fill symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreFillSymbol.color)!!
        set(value) {
            coreFillSymbol.color = value.coreColor
        }

    internal var _outline: LineSymbol? = null

    /**
     * The outline symbol for the fill symbol. You can disable the
     * outline symbol by setting it to `null`.
     */
    public var outline: LineSymbol?
        get() {
            // A null core outline is not cached, so it is looked up again on every read.
            if (_outline == null) {
                _outline = LineSymbol.Factory.convertToPublic(coreFillSymbol.outline)
            }
            return _outline
        }
        set(value) {
            // Setting null clears both the cache and the core outline, which removes the outline.
            _outline = value
            coreFillSymbol.outline = value?.coreLineSymbol
        }

    internal object Factory : FillSymbolFactory()
}
