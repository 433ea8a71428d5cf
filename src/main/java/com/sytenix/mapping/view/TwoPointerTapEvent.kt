package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * An `TwoPointerTapEvent` occurs when two pointers tap and are released.
 *
 * @param screenMidpoint [DoubleXY] where the tap occurred
 * @param mapMidpoint     [Point] where the tap occurred
 */
public data class TwoPointerTapEvent internal constructor(
    val screenMidpoint: DoubleXY,
    val mapMidpoint: Point?
)
