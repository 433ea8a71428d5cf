package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOGCAxisOrder

/**
 * An axis order property for use with an OGC feature service feature collection.
 */
public sealed class OgcAxisOrder(internal val coreOgcAxisOrder: CoreOGCAxisOrder) {

    /**
     * Signifies that the axis order should be chosen automatically.
     */
    public object Auto : OgcAxisOrder(CoreOGCAxisOrder.AUTO)

    /**
     * Swap the axis order
     */
    public object Swap : OgcAxisOrder(CoreOGCAxisOrder.SWAP)

    /**
     * Do not swap the axis order
     */
    public object NoSwap : OgcAxisOrder(CoreOGCAxisOrder.NOSWAP)

    internal object Factory {

        /**
         * Converts a [CoreOGCAxisOrder] to the public API type [OgcAxisOrder].
         */
        fun convertToPublic(coreOgcAxisOrder: CoreOGCAxisOrder): OgcAxisOrder {
            // With no else branch, every core constant needs a case here or this stops compiling.
            // Each maps to one shared object.
            return when (coreOgcAxisOrder) {
                CoreOGCAxisOrder.AUTO -> Auto
                CoreOGCAxisOrder.SWAP -> Swap
                CoreOGCAxisOrder.NOSWAP -> NoSwap
            }
        }
    }
}
