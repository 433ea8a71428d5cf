package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontDecoration

/**
 * The decoration of a font in a text symbol.
 *
 */
public sealed class FontDecoration(
    /**
     * The underlying enum of a [FontDecoration]. This helps to access it mutually between objects
     * while not allowing the user to access or construct it.
     */
    internal val coreFontDecoration: CoreFontDecoration,
) {
    /**
     * Value representing `lineThrough` decoration. Specifies that a line will be
     * drawn through the text.
     *
     */
    public object LineThrough : FontDecoration(CoreFontDecoration.LINETHROUGH)

    /**
     * Value representing `none` decoration. Plain text with no decoration.
     *
     */
    public object None : FontDecoration(CoreFontDecoration.NONE)

    /**
     * Value representing `underline` decoration. Specifies that a line will be
     * drawn under the text.
     *
     */
    public object Underline : FontDecoration(CoreFontDecoration.UNDERLINE)

    /**
     * Maps each core value to its single shared object. The when has no else branch, so a new core
     * value without a case here fails to compile.
     */
    internal object Factory {
        fun convertToPublic(coreFontDecoration: CoreFontDecoration): FontDecoration = when (coreFontDecoration) {
            CoreFontDecoration.LINETHROUGH -> LineThrough
            CoreFontDecoration.NONE -> None
            CoreFontDecoration.UNDERLINE -> Underline
        }
    }
}
