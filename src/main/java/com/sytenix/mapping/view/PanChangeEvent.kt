package com.sytenix.mapping.view

/**
 * Encapsulates the motion given to the camera when the user pans across the screen.
 *
 */
public data class PanChangeEvent(
    /**
     * The motion applied to the camera, in x, y format.
     */
    val motion: DoubleXY
)
