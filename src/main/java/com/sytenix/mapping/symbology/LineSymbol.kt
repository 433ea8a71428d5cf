package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineSymbol

/**
 * The base class for line symbols.
 */
public sealed class LineSymbol(
    internal val coreLineSymbol: CoreLineSymbol
) : Symbol(coreLineSymbol) {

    /**
     * Anti-aliasing smooths the edges of a line, fill, or text so that the symbol does not
     * have a jagged outline.
     */
    public var antiAlias: Boolean
        get() = coreLineSymbol.antiAlias
        set(value) {
            // Setters write straight to the core symbol and keep no local copy, so getters always
            // read the current core value.
            coreLineSymbol.antiAlias = value
        }

    /**
     * Color used to draw the line.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreLineSymbol.color)!!
        set(value) {
            coreLineSymbol.color = value.coreColor
        }

    /**
     * Width of the line symbol in device independent pixels.
     */
    public var width: Float
        get() = coreLineSymbol.width
        set(value) {
            coreLineSymbol.width = value
        }

    /**
     * Equality is decided by the core symbols, so two separate wrappers over equal core objects
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LineSymbol) return false
        return coreLineSymbol.equals(other.coreLineSymbol)
    }

    public override fun clone(): LineSymbol {
        // The copy is made by the core and rewrapped through Factory; the !! throws if Factory has
        // no wrapper for the copy's type.
        return coreLineSymbol.clone().let { Factory.convertToPublic(it as CoreLineSymbol)!! }
    }

    public object Factory : LineSymbolFactory()
}
