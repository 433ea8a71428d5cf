package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelTextLayout

/**
 * Layout of the label text.
 */
public sealed class LabelTextLayout private constructor(
    internal val coreLabelTextLayout: CoreLabelTextLayout
) {

    /**
     *  The renderer will use the property OutputDirection. If the OutputDirection is NONE, the renderer will pick horizontal or perpendicular.
     */
    public object Automatic : LabelTextLayout(CoreLabelTextLayout.AUTOMATIC)

    /**
     * The renderer will enforce horizontal.
     */
    public object Horizontal : LabelTextLayout(CoreLabelTextLayout.HORIZONTAL)

    /**
     * The renderer will place the text perpendicular to the direction of the feature.
     */
    public object Perpendicular : LabelTextLayout(CoreLabelTextLayout.PERPENDICULAR)

    /**
     * The renderer will render the text as a straight line.
     */
    public object Straight : LabelTextLayout(CoreLabelTextLayout.STRAIGHT)

    /**
     * The renderer will render the text with a soft curve.
     */
    public object FollowFeature : LabelTextLayout(CoreLabelTextLayout.FOLLOWFEATURE)

    /**
     * Covers all five core layouts; each case returns the singleton built with that same core
     * value, so converting back through coreLabelTextLayout round-trips.
     */
    internal object Factory {
        /**
         * Without an else branch the when must stay exhaustive, so a new core layout needs a case
         * here before this compiles.
         */
        fun convertToPublic(coreLabelTextLayout: CoreLabelTextLayout): LabelTextLayout =
            when (coreLabelTextLayout) {
                CoreLabelTextLayout.AUTOMATIC -> Automatic
                CoreLabelTextLayout.HORIZONTAL -> Horizontal
                CoreLabelTextLayout.PERPENDICULAR -> Perpendicular
                CoreLabelTextLayout.STRAIGHT -> Straight
                CoreLabelTextLayout.FOLLOWFEATURE -> FollowFeature
            }
    }
}
