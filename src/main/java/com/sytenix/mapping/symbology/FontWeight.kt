package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontWeight

/**
 * The weight of a font in a text symbol.
 *
 */
public sealed class FontWeight(
    /**
     * The underlying enum of a [FontWeight]. This helps to access it mutually between objects
     * while not allowing the user to access or construct it.
     */
    internal val coreFontWeight: CoreFontWeight,
) {
    /**
     * Value representing `bold` weight.
     *
     */
    public object Bold : FontWeight(CoreFontWeight.BOLD)

    /**
     * Value representing `normal` weight.
     *
     */
    public object Normal : FontWeight(CoreFontWeight.NORMAL)

    /**
     * Returns the shared object for the core weight. With no else branch, every core value must
     * have a case.
     */
    internal object Factory {
        fun convertToPublic(coreFontWeight: CoreFontWeight): FontWeight = when (coreFontWeight) {
            CoreFontWeight.BOLD -> Bold
            CoreFontWeight.NORMAL -> Normal
        }
    }
}
