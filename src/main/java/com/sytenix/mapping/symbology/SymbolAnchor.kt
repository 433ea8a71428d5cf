package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchor
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol anchor.
 */
public class SymbolAnchor internal constructor(
    internal val coreSymbolAnchor: CoreSymbolAnchor,
) {
    /**
     * The placement mode.
     */
    public val placementMode: SymbolAnchorPlacementMode
        get() = SymbolAnchorPlacementMode.Factory.convertToPublic(coreSymbolAnchor.placementMode)

    /**
     * The X coordinate. Value of 0 indicates the anchor aligns with the left side of the symbol and a value of 1 indicates the anchor aligns with the right side of the symbol.
     */
    public val x: Double
        get() = coreSymbolAnchor.x

    /**
     * The Y coordinate. Value of 0 indicates the anchor aligns with the top side of the symbol and a value of 1 indicates the anchor aligns with the bottom side of the symbol.
     */
    public val y: Double
        get() = coreSymbolAnchor.y

    /**
     * Creates a symbol anchor.
     *
     * @param x The X coordinate. Value of 0 indicates the anchor aligns with the left of the symbol and a value of 1 indicates the anchor aligns with the right of the symbol.
     * @param y The Y coordinate. Value of 0 indicates the anchor aligns with the top of the symbol and a value of 1 indicates the anchor aligns with the bottom of the symbol.
     * @param placementMode The mode of interpreting the anchor. Relative anchors are measured from the bottom left, while absolute anchors are measured from the top left.
     */
    public constructor(x: Double, y: Double, placementMode: SymbolAnchorPlacementMode) : this(
        CoreSymbolAnchor(x, y, placementMode.coreSymbolAnchorPlacementMode)
    )

    /**
     * Builds public anchors from existing core anchors through the internal constructor. x, y and
     * placementMode are not stored here; each read goes to the core anchor.
     */
    public object Factory : WrappingFactory<CoreSymbolAnchor, SymbolAnchor>(::SymbolAnchor)
}
