package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackSeparatorBreakPosition

/**
 * The label break opportunity for the separator.
 */
public sealed class LabelStackSeparatorBreakPosition private constructor(
    internal val coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition
) {

    /**
     * Labels alignment will be determined by the ArcGIS runtime.
     */
    public object Automatic :
        LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AUTOMATIC)

    /**
     * Break position of after the stack parts is preferred.
     */
    public object After :
        LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AFTER)

    /**
     * Break position of before the stack parts is preferred.
     */
    public object Before :
        LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.BEFORE)

    /**
     * Separate from LabelStackBreakPosition despite the same three cases; the two wrap different
     * core types, so their objects are not interchangeable.
     */
    internal object Factory {
        /**
         * Exhaustive over the core enum with no else branch, and each case returns the shared
         * singleton.
         */
        fun convertToPublic(
            coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition
        ): LabelStackSeparatorBreakPosition =
            when (coreLabelStackSeparatorBreakPosition) {
                CoreLabelStackSeparatorBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackSeparatorBreakPosition.AFTER -> After
                CoreLabelStackSeparatorBreakPosition.BEFORE -> Before
            }
    }
}
