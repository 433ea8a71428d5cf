package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRotationType

/**
 * Defines type of angles used to rotate a layer's symbols.
 *
 */
public sealed class RotationType private constructor(internal val coreRotationType: CoreRotationType) {

    /**
     * Angles that have a 0° east orientation and increase counter-clockwise.
     */
    public object Arithmetic : RotationType(CoreRotationType.ARITHMETIC)

    /**
     * Angles that have a 0° north orientation and increase clockwise.
     */
    public object Geographic : RotationType(CoreRotationType.GEOGRAPHIC)

    /**
     * @suppress
     */
    internal object Factory {

        /**
         * This when is exhaustive with no else branch. It maps the two core values one-to-one, and
         * a new core rotation type without a case stops compilation.
         */
        fun convertToPublic(coreRotationType: CoreRotationType): RotationType {
            return when (coreRotationType) {
                CoreRotationType.ARITHMETIC -> Arithmetic
                CoreRotationType.GEOGRAPHIC -> Geographic
            }
        }

    }
}
