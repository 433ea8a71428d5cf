package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.mapping.symbology.Symbol

/**
 * An abstract base class defining a grid.
 */
public sealed class Grid(internal val coreGrid: CoreGrid) {
    /**
     *  Gets or sets the label offset.
     *  Where the label offset is used to space the labels from the edge.
     */
    public var labelOffset: Double
        get() = coreGrid.labelOffset
        set(value) { coreGrid.labelOffset = value }

    /**
     *  Gets or sets the label position.
     *  Where a label is shown based on the grid line edge.
     */
    public var labelPosition: GridLabelPosition
        get() = GridLabelPosition.Factory.convertToPublic(coreGrid.labelPosition)
        set(value) { coreGrid.labelPosition = value.coreGridLabelPosition }

    /**
     *  Gets or sets whether the grid labels are visible.
     */
    public var labelVisibility: Boolean
        get() = coreGrid.labelVisibility
        set(value) {  coreGrid.labelVisibility = value }

    /**
     *  Gets the level count of the current grid.
     */
    public  val levelCount: Int
        get() = coreGrid.levelCount.toInt()

    /**
     *  Gets the symbol associated with grid lines at a given level.
     */
    public  fun getLineSymbol(level: Int): Symbol {
        // The !! throws NullPointerException if the core grid gives no symbol for this level. The
        // level is widened to Long and passed on without a range check.
        return Symbol.Factory.convertToPublic(coreGrid.getLineSymbol(level.toLong()))!!
    }

    /**
     *  Gets the specific [GridType] of this grid.
     *  This property is useful for identifying the grid system being used
     */
    internal val objectType: GridType
        get() = GridType.Factory.convertToPublic(coreGrid.objectType)

    /**
     *  Gets the symbol associated with grid text at a given level.
     */
    public  fun getTextSymbol(level: Int): Symbol {
        // This has the same rule as getLineSymbol: a missing text symbol at this level throws
        // NullPointerException instead of returning null.
        return Symbol.Factory.convertToPublic(coreGrid.getTextSymbol(level.toLong()))!!
    }

    /**
     *  Gets or sets whether the grid is visible.
     */
    public  var isVisible: Boolean
        get() = coreGrid.isVisible
        set(value) { coreGrid.isVisible = value }

    /**
     *  Sets a symbol on grid lines at a given level.
     */
    public  fun setLineSymbol(level: Int, lineSymbol: Symbol) {
        // The core symbol of the argument is handed to the core grid. The wrapper itself is not
        // stored here.
        coreGrid.setLineSymbol(level.toLong(), lineSymbol.coreSymbol)
    }

    /**
     *  Sets a symbol on grid text at a given level.
     */
    public  fun setTextSymbol(level: Int, textSymbol: Symbol) {
        coreGrid.setTextSymbol(level.toLong(), textSymbol.coreSymbol)
    }
    /**
     * This inherits GridFactory, so converting a core grid gives the concrete subclass chosen by
     * its core type.
     */
    public object Factory : GridFactory() {}
}
