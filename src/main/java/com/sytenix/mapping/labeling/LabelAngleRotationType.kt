package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelAngleRotationType

/**
 * LabelAngleRotationType defines the coordinate system used to label the point.
 */
public sealed class LabelAngleRotationType(
    internal val coreLabelAngleRotationType: CoreLabelAngleRotationType
) {
    /**
     * The rotation type is chosen automatically.
     */
    public object Automatic :
        LabelAngleRotationType(CoreLabelAngleRotationType.AUTOMATIC)

    /**
     * The angle is interpreted arithmetically.
     */
    public object Arithmetic :
        LabelAngleRotationType(CoreLabelAngleRotationType.ARITHMETIC)

    /**
     * The angle is interpreted geographically.
     */
    public object Geographic :
        LabelAngleRotationType(CoreLabelAngleRotationType.GEOGRAPHIC)

    /**
     * @suppress
     */
    internal object Factory {
        /**
         * The when has no else branch, so it must cover every core constant. A new core constant
         * stops compilation until it is mapped here. Each branch returns a singleton, so results
         * can be compared by identity.
         */
        fun convertToPublic(coreLabelAngleRotationType: CoreLabelAngleRotationType): LabelAngleRotationType {
            return when (coreLabelAngleRotationType) {
                CoreLabelAngleRotationType.AUTOMATIC -> Automatic
                CoreLabelAngleRotationType.ARITHMETIC -> Arithmetic
                CoreLabelAngleRotationType.GEOGRAPHIC -> Geographic
            }
        }
    }
}
