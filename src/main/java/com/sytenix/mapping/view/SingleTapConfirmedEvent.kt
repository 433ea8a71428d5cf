package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Emitted when a single tap is verified to have no more subsequent taps as part of a gesture.
 * 
 * @property screenCoordinate [DoubleXY] where the SingleTap occurred.
 * @property mapPoint [Point] where the SingleTap occurred.
 */
public data class SingleTapConfirmedEvent(
    val screenCoordinate: DoubleXY,
    val mapPoint: Point?
)
