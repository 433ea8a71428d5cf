package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineOrientation

/**
 * Describes how to define the orientation of the labels along lines.
 */
public sealed class LabelLineOrientation(internal val coreLabelLineOrientation: CoreLabelLineOrientation) {
    /**
     * Orient relative to line direction.
     */
    public object Direction : LabelLineOrientation(CoreLabelLineOrientation.DIRECTION)

    /**
     * Orient relative to screen's horizontal plane.
     */
    public object Screen: LabelLineOrientation(CoreLabelLineOrientation.SCREEN)

    /**
     * Do not restrict the orientation of the labels.
     */
    public object Unconstrained:  LabelLineOrientation(CoreLabelLineOrientation.UNCONSTRAINED)

    /**
     * This undoes the constructor mapping. For each subclass x,
     * convertToPublic(x.coreLabelLineOrientation) returns x.
     */
    internal object Factory {
        /**
         * This must stay exhaustive, because with no else branch a new core constant fails
         * compilation.
         */
        fun convertToPublic(coreLabelLineOrientation: CoreLabelLineOrientation): LabelLineOrientation =
            when (coreLabelLineOrientation) {
                CoreLabelLineOrientation.DIRECTION -> Direction
                CoreLabelLineOrientation.SCREEN -> Screen
                CoreLabelLineOrientation.UNCONSTRAINED -> Unconstrained
            }
    }
}
