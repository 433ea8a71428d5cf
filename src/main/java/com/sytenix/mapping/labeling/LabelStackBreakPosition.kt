package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackBreakPosition

/**
 * Orientation of label stacks when alignment is set to LabelStackAlignment.DYNAMIC.
 */
public sealed class LabelStackBreakPosition private constructor(
    internal val coreLabelStackBreakPosition: CoreLabelStackBreakPosition
) {

    /**
     * Labels alignment will be determined by the ArcGIS runtime.
     */
    public object Automatic : LabelStackBreakPosition(CoreLabelStackBreakPosition.AUTOMATIC)

    /**
     * Break position of after the stack parts is preferred.
     */
    public object After : LabelStackBreakPosition(CoreLabelStackBreakPosition.AFTER)

    /**
     * Break position of before the stack parts is preferred.
     */
    public object Before : LabelStackBreakPosition(CoreLabelStackBreakPosition.BEFORE)

    /**
     * Returns shared singletons, so a converted value can be checked with === or an exhaustive
     * when.
     */
    internal object Factory {
        /**
         * Every core break position must have its own case because there is no fallback branch.
         */
        fun convertToPublic(
            coreLabelStackBreakPosition: CoreLabelStackBreakPosition
        ): LabelStackBreakPosition =
            when (coreLabelStackBreakPosition) {
                CoreLabelStackBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackBreakPosition.AFTER -> After
                CoreLabelStackBreakPosition.BEFORE -> Before
            }
    }
}
