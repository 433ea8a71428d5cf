package com.sytenix.arcgisservices

import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.StateFlow

/**
 * An interface declaring properties and methods common to objects that have temporal characteristics.
 */

public interface TimeAware {

    /**
     * The data's full time extent.
     */
    public val fullTimeExtent: StateFlow<TimeExtent?>

    /**
     * Specifies whether time filtering is applied to a time-aware layer.
     */
    public var isTimeFilteringEnabled: Boolean

    /**
     * The time offset applied to the data.
     */
    public var timeOffset: TimeValue?

    /**
     * A time interval. It defines periodic time instants.
     */
    public val timeInterval: TimeValue?

    /**
     * Whether the object supports time filtering.
     */
    public val supportsTimeFiltering: Boolean
}
