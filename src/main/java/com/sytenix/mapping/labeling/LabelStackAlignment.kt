package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackAlignment

/**
 * Alignment algorithm for label stacks.
 */
public sealed class LabelStackAlignment private constructor(
    internal val coreLabelStackAlignment: CoreLabelStackAlignment
) {

    /**
     * Uses the label symbol's HorizontalAlignment property. Right and center alignment are supported only for multi-line labels.
     */
    public object Automatic : LabelStackAlignment(CoreLabelStackAlignment.AUTOMATIC)

    /**
     * Dynamic algorithm for computing alignment for labels with multiple stacks. This algorithm analyzes the stacks of text, and aligns them to the side with the largest gap, reducing the affect of separators between unevenly sized words.
     */
    public object Dynamic : LabelStackAlignment(CoreLabelStackAlignment.DYNAMIC)

    /**
     * The renderer will override the HorizontalAlignment as justify and will attempt to stretch the stacks to have the same height by inserting spaces between words in the stack.
     */
    public object TextSymbol : LabelStackAlignment(CoreLabelStackAlignment.TEXTSYMBOL)

    /**
     * Each case returns the object built with that same core value, so going to
     * coreLabelStackAlignment and back gives the same instance.
     */
    internal object Factory {
        /**
         * With no else branch, a core alignment that lacks a case here stops the build.
         */
        fun convertToPublic(coreLabelStackAlignment: CoreLabelStackAlignment): LabelStackAlignment =
            when (coreLabelStackAlignment) {
                CoreLabelStackAlignment.AUTOMATIC -> Automatic
                CoreLabelStackAlignment.DYNAMIC -> Dynamic
                CoreLabelStackAlignment.TEXTSYMBOL -> TextSymbol
            }
    }
}
