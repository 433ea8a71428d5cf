package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Reports the up data of a tap.
 *
 * @param screenCoordinate [DoubleXY] where the tap occurred
 * @param mapPoint [Point] where the tap occurred
 */
public data class UpEvent(
    val screenCoordinate: DoubleXY,
    val mapPoint: Point?
)
