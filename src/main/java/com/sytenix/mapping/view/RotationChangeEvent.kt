package com.sytenix.mapping.view

/**
 * Encapsulates the rotation change and point where the rotation is focused in screen coordinates
 * when the user rotates the camera.
 *
 */
public data class RotationChangeEvent(
    /**
     * The change in the rotation of the camera since
     * the last [RotationChangeEvent]
     */
    val deltaSinceLastEvent: Double,

    /**
     * The point on the screen from which the rotation is applied.
     */
    val midpoint: DoubleXY
 )
