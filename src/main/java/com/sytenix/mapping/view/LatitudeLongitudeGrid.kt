package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a geographic grid in degrees and minutes.
 */
public class LatitudeLongitudeGrid internal constructor(
    internal val coreLatitudeLongitudeGrid: CoreLatitudeLongitudeGrid
) : Grid(coreLatitudeLongitudeGrid) {

    /**
     * Creates a new default Latitude Longitude [Grid].
     */
    public constructor() : this(CoreLatitudeLongitudeGrid())

    /**
     * The label format for the latitude and longitude grid string. Supported formats are
     * DecimalDegrees and DegreesMinutesSeconds.
     */
    public var labelFormat: LatitudeLongitudeGridLabelFormat
        get() = LatitudeLongitudeGridLabelFormat.Factory.convertToPublic(coreLatitudeLongitudeGrid.labelFormat)
        set(value) {
            // The write goes to the same core grid that was passed to the Grid base class, so both
            // see the new format. The getter converts on every read and caches nothing.
            coreLatitudeLongitudeGrid.labelFormat = value.coreLatitudeLongitudeGridLabelFormat
        }

    /**
     * Internal implementation of the [WrappingFactory] interface for the [LatitudeLongitudeGrid] class.
     */
    internal object Factory : WrappingFactory<CoreLatitudeLongitudeGrid, LatitudeLongitudeGrid>(
        ::LatitudeLongitudeGrid
    )
}
