package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreVerticalAlignment

/**
 * The VerticalAlignment determines how markers are aligned vertically.
 */
public sealed class VerticalAlignment(internal val coreVerticalAlignment: CoreVerticalAlignment) {

    /** Align markers to the baseline. */
    public object Baseline : VerticalAlignment(CoreVerticalAlignment.BASELINE)

    /** Align markers to the bottom. */
    public object Bottom : VerticalAlignment(CoreVerticalAlignment.BOTTOM)

    /** Align markers to the middle. */
    public object Middle : VerticalAlignment(CoreVerticalAlignment.MIDDLE)

    /** Align markers to the top. */
    public object Top : VerticalAlignment(CoreVerticalAlignment.TOP)

    /**
     * Maps each core value to its singleton object. The when has no else branch, so it compiles
     * only while it covers every CoreVerticalAlignment value. A new value must be added here.
     */
    internal object Factory {
        fun convertToPublic(coreVerticalAlignment: CoreVerticalAlignment): VerticalAlignment =
            when (coreVerticalAlignment) {
                CoreVerticalAlignment.BASELINE -> Baseline
                CoreVerticalAlignment.BOTTOM -> Bottom
                CoreVerticalAlignment.MIDDLE -> Middle
                CoreVerticalAlignment.TOP -> Top
            }
    }
}
