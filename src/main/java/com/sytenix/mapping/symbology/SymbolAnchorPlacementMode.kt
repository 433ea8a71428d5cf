package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchorPlacementMode

/**
 * A symbol anchor placement mode.
 */
public sealed class SymbolAnchorPlacementMode(
    internal val coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode
) {
    /**
     * An anchor where X and Y values are between 0.0 and 1.0, measured from the bottom left.
     */
    public object Relative : SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.RELATIVE)

    /**
     * An anchor where X and Y values are measured from the top left. X is in the range 0 -
     * image pixel width. Y is in the range 0 - image pixel height.
     */
    public object Absolute : SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.ABSOLUTE)

    /**
     * Maps core values back to the shared singleton objects, so results can be compared by
     * identity.
     */
    public object Factory {
        public fun convertToPublic(
            coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode
        ): SymbolAnchorPlacementMode = when (coreSymbolAnchorPlacementMode) {
            // The when has no else branch, so it compiles only while these two cases cover every
            // core value.
            CoreSymbolAnchorPlacementMode.RELATIVE -> Relative
            CoreSymbolAnchorPlacementMode.ABSOLUTE -> Absolute
        }
    }
}
