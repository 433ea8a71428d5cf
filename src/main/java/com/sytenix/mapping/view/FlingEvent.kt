package com.sytenix.mapping.view

/**
 * Event emitted when fling.
 *
 * @property velocity [DoubleXY]
 */
public data class FlingEvent(
    val velocity: DoubleXY,
)
