package com.sytenix.mapping.view

import com.sytenix.geometry.Point

/**
 * The map point and screen coordinate corresponding to a long press event in a MapView.
 *
 * @param screenCoordinate The device independent screen coordinate which identifies the location
 * represented by this instance of LongPressEvent.
 * @param mapPoint the [Point] that identifies the same location as the screenCoordinate for a
 * LongPressEvent. This will be null when you are long pressing the map when it is not loaded,
 * when there is no map, when the map is not navigable, or if the MapView is in screen space.
 */
public data class LongPressEvent(
    public val screenCoordinate: DoubleXY,
    public val mapPoint: Point?
)
