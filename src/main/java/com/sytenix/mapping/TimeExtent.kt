package com.sytenix.mapping

import androidx.annotation.RestrictTo
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreTimeExtent
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * An interval in time. It defines a start and an end point of time.
 */
public class TimeExtent {

    /** @suppress */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public constructor(coreTimeExtent: CoreTimeExtent) {
        // Built this way, no instants are cached, so both getters read from the core extent on
        // first access.
        this.coreTimeExtent = coreTimeExtent
    }

    /**
     * Creates a time extent containing a time instant.
     */
    public constructor(timeInstant: Instant?) : this(
        CoreTimeExtent(
            timeInstant?.let {
                // A null instant is passed to the core as null instead of being converted.
                it.getCoreDateTime()
            }
        )
    )

    /**
     * Creates a time extent.
     */
    public constructor(startTime: Instant?, endTime: Instant?) : this(
        CoreTimeExtent(
            startTime?.let { it.getCoreDateTime() },
            endTime?.let { it.getCoreDateTime() }
        )
    ) {
        // The given instants are cached so the getters return them as passed instead of converting
        // back from the core date-time.
        _startTime = startTime
        _endTime = endTime
    }

    /** @suppress */
    @Suppress("EXPOSE_ANONYMOUS_TYPE")
    public object Factory :
        WrappingFactory<CoreTimeExtent, TimeExtent>(::TimeExtent)

    /**
     * @suppress
     */
    @RestrictTo(
        RestrictTo.Scope.LIBRARY_GROUP
    )
    internal val coreTimeExtent: CoreTimeExtent

    /**
    * The end point of time represented by this time extent.
    */
    public val endTime: Instant?
        get() {
            // A null result is not cached, so an extent with no end time queries the core on every
            // read.
            _endTime = _endTime ?: coreTimeExtent.endTime?.instant
            return _endTime
        }
    private var _endTime: Instant? = null

    /**
    * The start point of time represented by this time extent.
    */
    public val startTime: Instant?
        get() {
            // As with endTime, only a non-null start time is cached after the first read.
            _startTime = _startTime ?: coreTimeExtent.startTime?.instant
            return _startTime
        }
    private var _startTime: Instant? = null
}
