package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineConnection

/**
 * Defines how labels should be connected to line features to improve readability.
 */
public sealed class LabelLineConnection(internal val coreLabelLineConnection: CoreLabelLineConnection) {
    /**
     * Let the label engine choose an optimal connection style automatically.
     */
    public object Automatic : LabelLineConnection(CoreLabelLineConnection.AUTOMATIC)

    /**
     * Aim to minimize the need for connecting labels to line features. Focus on picking one label for
     * each feature and placing it as optimally as possible.
     */
    public object MinimizeLabels : LabelLineConnection(CoreLabelLineConnection.MINIMIZELABELS)

    /**
     * Do not connect labels and line features.
     */
    public object None : LabelLineConnection(CoreLabelLineConnection.NONE)

    /**
     * Aim to create labels that unambiguously represent their connected feature.
     */
    public object UnambiguousLabels : LabelLineConnection(CoreLabelLineConnection.UNAMBIGUOUSLABELS)

    /**
     * This is the inverse of the constructor argument. convertToPublic(x.coreLabelLineConnection)
     * returns x itself, the same singleton, for every subclass x.
     */
    internal object Factory {
        /**
         * There is no else branch, so every CoreLabelLineConnection constant needs a mapping.
         * Adding one to the core type without adding it here breaks compilation rather than
         * failing at runtime.
         */
        fun convertToPublic(coreLabelLineConnection: CoreLabelLineConnection): LabelLineConnection =
            when (coreLabelLineConnection) {
                CoreLabelLineConnection.AUTOMATIC            -> Automatic
                CoreLabelLineConnection.MINIMIZELABELS       -> MinimizeLabels
                CoreLabelLineConnection.NONE                 -> None
                CoreLabelLineConnection.UNAMBIGUOUSLABELS    -> UnambiguousLabels
            }
    }
}
