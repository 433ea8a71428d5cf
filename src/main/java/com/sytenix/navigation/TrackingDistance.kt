package com.sytenix.navigation

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreTrackingDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A distance accessed via [TrackingProgress.remainingDistance].
 */
public class TrackingDistance internal constructor(
    internal val coreTrackingDistance: CoreTrackingDistance
) {
    /**
     * Holds the LinearUnit wrapper once it is built. It is filled on the first read of
     * displayTextUnits and is never cleared here.
     */
    private var _displayTextUnits: LinearUnit? = null

    /**
     * The distance measurement in display units.
     */
    public val displayText: String by coreTrackingDistance::displayText

    /**
     * The unit in which the distance is measured for display.
     */
    public val displayTextUnits: LinearUnit get() {
        // Converts the core unit only on the first read. The !! throws if the conversion returns
        // null.
        return _displayTextUnits ?: LinearUnit.Factory.convertToPublic(
            coreTrackingDistance.displayTextUnits
        )!!.also {
            _displayTextUnits = it
        }
    }

    /**
     * The distance.
     */
    public val distance: Double by coreTrackingDistance::distance

    public object Factory : WrappingFactory<CoreTrackingDistance, TrackingDistance>(
        // A lambda function that constructs a TrackingDistance object from a CoreTrackingDistance.
        creator = { coreObject ->
            TrackingDistance(coreObject)
        }
    )
}
