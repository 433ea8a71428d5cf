package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelDeconflictionStrategy

/**
 * Controls how labels are deconflicted with each other.
 */
public sealed class LabelDeconflictionStrategy(
    internal val coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy
) {

    /**
     * The deconfliction strategy is chosen automatically.
     */
    public object Automatic :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.AUTOMATIC)

    /**
     * Dynamic deconfliction.
     */
    public object Dynamic :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.DYNAMIC)

    /**
     * No label deconfliction is done.
     */
    public object None : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.NONE)

    /**
     * Static deconfliction.
     */
    public object Static : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.STATIC)

    /**
     * Dynamic deconfliction in which labels are never removed.
     */
    public object DynamicNeverRemove :
        LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE)

    /**
     * @suppress
     */
    internal object Factory {
        /**
         * Maps each core constant back to its singleton, so a value read from the core compares
         * equal by identity to the object the caller passed in. There is no else branch, so an
         * unmapped core constant fails compilation.
         */
        fun convertToPublic(coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy): LabelDeconflictionStrategy {
            return when (coreLabelDeconflictionStrategy) {
                CoreLabelDeconflictionStrategy.AUTOMATIC -> Automatic
                CoreLabelDeconflictionStrategy.DYNAMIC -> Dynamic
                CoreLabelDeconflictionStrategy.NONE -> None
                CoreLabelDeconflictionStrategy.STATIC -> Static
                // Listed separately from Dynamic and must stay its own branch, or the two
                // strategies would be conflated.
                CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE -> DynamicNeverRemove
            }
        }
    }
}
