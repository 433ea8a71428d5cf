/*
 * Pairs each of four singleton weight objects with a core barrier weight value; the constructor
 * argument carries it down and the factory maps a core value back to its singleton.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelBarrierWeight

/**
 * Describes the barrier weights for labels and annotations.
 */
public sealed class LabelBarrierWeight(
    internal val coreLabelBarrierWeight: CoreLabelBarrierWeight
) {
    public object None : LabelBarrierWeight(CoreLabelBarrierWeight.NONE)

    public object Low : LabelBarrierWeight(CoreLabelBarrierWeight.LOW)

    public object Medium : LabelBarrierWeight(CoreLabelBarrierWeight.MEDIUM)

    public object High : LabelBarrierWeight(CoreLabelBarrierWeight.HIGH)

    /**
     * @suppress
     */
    internal object Factory {
        fun convertToPublic(coreLabelBarrierWeight: CoreLabelBarrierWeight): LabelBarrierWeight {
            // With no else branch, this expression compiles only while every core value is matched
            // here.
            return when (coreLabelBarrierWeight) {
                CoreLabelBarrierWeight.NONE -> None
                CoreLabelBarrierWeight.LOW -> Low
                CoreLabelBarrierWeight.MEDIUM -> Medium
                CoreLabelBarrierWeight.HIGH -> High
            }
        }
    }
}
