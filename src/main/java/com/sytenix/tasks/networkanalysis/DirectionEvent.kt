package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDirectionEvent
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents an event generated as part of a direction set.
 */
public class DirectionEvent internal constructor(
    internal val coreDirectionEvent: CoreDirectionEvent
) {

    /**
     * Cached after the first read. When the core has no arrival time, the stored null is
     * indistinguishable from "not yet read", so the core is asked again on every read.
     */
    private var _estimatedArrivalTime: Instant? = null

    /**
     * The estimated time at which the event would occur, or null if there is none.
     */
    public val estimatedArrivalTime: Instant?
        get() = _estimatedArrivalTime
            ?: coreDirectionEvent.estimatedArrivalTime?.instant.also { _estimatedArrivalTime = it }

    /**
     * The shift of the estimated arrival time.
     */
    public val estimatedArrivalTimeShift: Double
        get() = coreDirectionEvent.estimatedArrivalTimeShift

    /**
     * The list of event messages generated for this event.
     */
    public val eventMessages: List<String>
        get() = coreDirectionEvent.eventMessages.convertToPublic()

    /**
     * The textual value representing the type of event.
     */
    public val eventText: String
        get() = coreDirectionEvent.eventText

    /**
     * Same caching as the arrival time: a converted point is reused, while a null geometry is
     * converted again on each read.
     */
    private var _geometry: Point? = null

    /**
     * The geometry representing where on the direction path the event occurs, or null if there is
     * no geometry associated with the event.
     */
    public val geometry: Point?
        get() = _geometry
            ?: Point.Factory.convertToPublic(coreDirectionEvent.geometry).also { _geometry = it }

    public object Factory :
        WrappingFactory<CoreDirectionEvent, DirectionEvent>(::DirectionEvent)
}
