package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 *  Event emitted when the double tap gesture is triggered on the [GeoView].
 *
 *  @property screenCoordinate the screen coordinate at the event location
 *  @property mapPoint the map point at the event location, if any
 */
public data class DoubleTapEvent(
  val screenCoordinate: DoubleXY,
  val mapPoint: Point?,
)
