package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreBackgroundGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Class that holds the properties for representing the view's background grid. The default background grid is a grid of white
 * cells outlined with black lines.
 * */
public class BackgroundGrid(internal val coreBackgroundGrid: CoreBackgroundGrid) {

    /**
     * Create a [BackgroundGrid] object.
     *
     * @param color The color the background grid will be filled in with.
     * @param lineColor The color of lines separating the background grid cells.
     * @param lineWidth The width of lines separating the background grid cells.
     * @param size The size of each background grid cell.
     * */
    public constructor(
        color: Color = Color.white,
        lineColor: Color = Color.black,
        lineWidth: Float = 0.1f,
        size: Float = 20.0f
    ) : this(CoreBackgroundGrid(color.coreColor, lineColor.coreColor, lineWidth, size))

    /**
     * The color with which the background grid will be filled in.
     * */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreBackgroundGrid.getColor())!!
        set(value) {
            // The color is held by the core grid, not in this wrapper, so the getter reads it back
            // through the core on every access.
            coreBackgroundGrid.setColor(value.coreColor)
        }

    /**
     * The color of the lines which separate the cells of the background grid.
     * */
    public var lineColor: Color
        get() = Color.Factory.convertToPublic(coreBackgroundGrid.getGridLineColor())!!
        set(value) {
            // Like color, the line color lives only in the core grid and is read back from it on
            // each get.
            coreBackgroundGrid.setGridLineColor(value.coreColor)
        }

    /**
     * The width of the lines which separate the cells of the background grid.
     * */
    public var lineWidth: Float
        get() = coreBackgroundGrid.getGridLineWidth()
        set(value) {
            // No range check is made here, so any width, including zero or a negative value, goes
            // straight to the core grid.
            coreBackgroundGrid.setGridLineWidth(value)
        }

    /**
     * The size of the individual cells of the background grid.
     * */
    public var size: Float
        get() = coreBackgroundGrid.getGridSize()
        set(value) {
            // Cell size is passed to the core unchecked; the constructor default is 20.0f.
            coreBackgroundGrid.setGridSize(value)
        }

    /** Whether to show the the background grid in the view.
     * */
    public var isVisible: Boolean
        get() = coreBackgroundGrid.getIsVisible()
        set(value) {
            // Visibility is stored on the core grid, so hiding the grid keeps its color, line and
            // size settings.
            coreBackgroundGrid.setIsVisible(value)
        }
    /**
     * Wraps a core grid that already exists through the primary constructor, with no values copied
     * or reset.
     */
    public object Factory: WrappingFactory<CoreBackgroundGrid, BackgroundGrid>(::BackgroundGrid)
}
