package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * Event emitted when down.
 *
 * @property screenCoordinate [DoubleXY]
 * @property mapPoint [Point]?
 */
public data class DownEvent(
    val screenCoordinate: DoubleXY,
    val mapPoint: Point?,
)
