package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRepeatStrategy

/**
 * The repeat strategy for repeating labels at a fixed interval along a linear feature.
 */
public sealed class LabelRepeatStrategy private constructor(
    internal val coreLabelRepeatStrategy: CoreLabelRepeatStrategy
) {

    /**
     * The renderer will decide which repeat strategy is appropriate.
     */
    public object Automatic : LabelRepeatStrategy(CoreLabelRepeatStrategy.AUTOMATIC)

    /**
     * Labels will not be repeated.
     */
    public object None : LabelRepeatStrategy(CoreLabelRepeatStrategy.NONE)

    /**
     * Labels will be repeated along the length of poly features at a fixed interval.
     */
    public object Repeat : LabelRepeatStrategy(CoreLabelRepeatStrategy.REPEAT)

    /**
     * Maps core values back to the shared singletons, so callers can compare results by identity
     * or use them in a when over the sealed class.
     */
    internal object Factory {
        /**
         * The when has no else branch, so every core repeat strategy needs a case here.
         */
        fun convertToPublic(coreLabelRepeatStrategy: CoreLabelRepeatStrategy): LabelRepeatStrategy =
            when (coreLabelRepeatStrategy) {
                CoreLabelRepeatStrategy.AUTOMATIC -> Automatic
                CoreLabelRepeatStrategy.NONE -> None
                CoreLabelRepeatStrategy.REPEAT -> Repeat
            }
    }
}
