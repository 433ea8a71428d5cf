package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreGroupVisibilityMode

/**
 * Provides several options to control the visibility mode of a GroupLayer.
 */
public sealed class GroupVisibilityMode private constructor(
    internal val coreGroupVisibilityMode: CoreGroupVisibilityMode
) {

    /**
     * Visibility of the group layer and its child layers are independent of other group layers.
     */
    public object Independent : GroupVisibilityMode(CoreGroupVisibilityMode.INDEPENDENT)

    /**
     * Visibility of the group layer is determined by the visibility of the parent layer or group.
     */
    public object Inherited : GroupVisibilityMode(CoreGroupVisibilityMode.INHERITED)

    /**
     * Only one layer within an exclusive group layer is visible at a time.
     */
    public object Exclusive : GroupVisibilityMode(CoreGroupVisibilityMode.EXCLUSIVE)

    internal object Factory {
        /**
         * The same core value always maps to the same object, so callers can compare modes with ==
         * or in a when.
         */
        fun convertToPublic(coreGroupVisibilityMode: CoreGroupVisibilityMode): GroupVisibilityMode {
            // Has no else branch, so each core constant needs a case. An unmapped one stops the
            // expression compiling.
            return when (coreGroupVisibilityMode) {
                CoreGroupVisibilityMode.INDEPENDENT -> Independent
                CoreGroupVisibilityMode.INHERITED -> Inherited
                CoreGroupVisibilityMode.EXCLUSIVE -> Exclusive
            }
        }
    }
}
