package com.sytenix.mapping.view

/**
 * Encapsulates the scale factor and focus point when the user zooms in or out.
 *
 */
public data class ScaleChangeEvent(
    /**
     * The point on the screen from which the scale will be applied.
     */
    val focusPoint: DoubleXY,

    /**
     * The scale factor.
     */
    val scaleFactor: Double
)
