package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontStyle

/**
 * The style of a font in a text symbol.
 *
 */
public sealed class FontStyle(
    /**
     * The underlying enum of a [FontStyle]. This helps to access it mutually between objects
     * while not allowing the user to access or construct it.
     */
    internal val coreFontStyle: CoreFontStyle,
) {
    /**
     * Value representing an italic appearance.
     *
     */
    public object Italic : FontStyle(CoreFontStyle.ITALIC)

    /**
     * Value representing a normal appearance.
     *
     */
    public object Normal : FontStyle(CoreFontStyle.NORMAL)

    /**
     * Value representing an oblique appearance.
     *
     */
    public object Oblique : FontStyle(CoreFontStyle.OBLIQUE)

    /**
     * Each core value maps to one shared object. With no else branch, a core value added without a
     * case here fails to compile.
     */
    internal object Factory {
        fun convertToPublic(coreFontStyle: CoreFontStyle): FontStyle = when (coreFontStyle) {
            CoreFontStyle.ITALIC -> Italic
            CoreFontStyle.NORMAL -> Normal
            CoreFontStyle.OBLIQUE -> Oblique
        }
    }
}
