package com.sytenix.analysis

import com.sytenix.geometry.Distance

/**
 * @param directDistance The linear distance between start and end locations, as a Distance
 * @param horizontalDistance The horizontal distance between start and end locations, as a Distance
 * @param verticalDistance The vertical distance between start and end locations, as a Distance
 */
public data class LocationDistanceMeasurementChanged(
    public val directDistance: Distance,
    public val horizontalDistance: Distance,
    public val verticalDistance: Distance
)
