package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackStrategy

/**
 * Strategy for computing the break positions for multi-line text.
 */
public sealed class LabelStackStrategy private constructor(
    internal val coreLabelStackStrategy: CoreLabelStackStrategy
) {

    /**
     * The renderer will decide which stack strategy is desired.
     */
    public object Automatic : LabelStackStrategy(CoreLabelStackStrategy.AUTOMATIC)

    /**
     * The renderer will not allow multiline labels.
     */
    public object None : LabelStackStrategy(CoreLabelStackStrategy.NONE)

    /**
     * The renderer will allow for the label to wrap at custom locations based on the label offsets.
     */
    public object Allow : LabelStackStrategy(CoreLabelStackStrategy.ALLOW)

    /**
     * Maps core strategies onto the shared singletons, so callers get stable instances they can
     * compare by identity.
     */
    internal object Factory {
        /**
         * No else branch, so a core strategy without a case here fails to compile.
         */
        fun convertToPublic(coreLabelStackStrategy: CoreLabelStackStrategy): LabelStackStrategy =
            when (coreLabelStackStrategy) {
                CoreLabelStackStrategy.AUTOMATIC -> Automatic
                CoreLabelStackStrategy.NONE -> None
                CoreLabelStackStrategy.ALLOW -> Allow
            }
    }
}
