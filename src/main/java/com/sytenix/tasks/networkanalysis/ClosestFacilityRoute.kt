package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreClosestFacilityRoute
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * A [ClosestFacilityRoute] contains the result of routing from an incident point to a
 * facility point.  In other words, one route returned from the results of a [ClosestFacilityTask].
 */
public class ClosestFacilityRoute internal constructor(
    internal val coreClosestFacilityRoute: CoreClosestFacilityRoute
) {

    /**
     * The arrival curb approach.
     */
    public val arrivalCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreClosestFacilityRoute.arrivalCurbApproach)

    /**
     * Returns the cost of traversing the route for the given [attributeName].
     *
     * @param attributeName The name of a cost attribute or a unit dimension attribute.
     */
    public fun getCost(attributeName: String): Double {
        // The attribute name goes to the core route unchanged; no check is made here.
        return coreClosestFacilityRoute.getCost(attributeName)
    }

    /**
     * The departure curb approach.
     */
    public val departureCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreClosestFacilityRoute.departureCurbApproach)

    /**
     * The driving direction maneuvers for traversing along the route.
     */
    public val directionManeuvers: List<DirectionManeuver>
        get() = coreClosestFacilityRoute.directionManeuvers.convertToPublic()

    /**
     * This holds the converted end time. Only non-null values are kept, so a null end time is
     * looked up again on every read.
     */
    private var _endTime: Instant? = null

    /**
     * The end time of the route.
     */
    public val endTime: Instant?
        get() = _endTime ?: coreClosestFacilityRoute.endTime?.instant.also { _endTime = it }

    /**
     * The time shift at the end of the route.
     */
    public val endTimeShift: Double
        get() = coreClosestFacilityRoute.endTimeShift

    /**
     * This holds the converted geometry. A null geometry is not stored, so each read fetches and
     * converts it again until the core returns one.
     */
    private var _routeGeometry: Polyline? = null

    /**
     * The geometry of the route.
     */
    public val routeGeometry: Polyline?
        get() = _routeGeometry ?: Polyline.Factory.convertToPublic(coreClosestFacilityRoute.routeGeometry)
            .also { _routeGeometry = it }

    /**
     * This works like the end time cache: a null start time is fetched again on each read.
     */
    private var _startTime: Instant? = null

    /**
     * The start time of the route.
     */
    public val startTime: Instant?
        get() = _startTime ?: coreClosestFacilityRoute.startTime?.instant.also { _startTime = it }

    /**
     * The time shift at the start of the route.
     */
    public val startTimeShift: Double
        get() = coreClosestFacilityRoute.startTimeShift

    /**
     * The length, in the units of the network dataset.
     */
    public val totalLength: Double
        get() = coreClosestFacilityRoute.totalLength

    /**
     * The total time, in the units of the network dataset.
     */
    public val totalTime: Double
        get() = coreClosestFacilityRoute.totalTime

    /**
     * The time, in the units of the network dataset, spent traversing the network.
     */
    public val travelTime: Double
        get() = coreClosestFacilityRoute.travelTime

    /**
     * This builds the public wrapper from a core route. The constructor is internal, so code
     * outside the module gets routes only through this factory.
     */
    internal object Factory : WrappingFactory<CoreClosestFacilityRoute, ClosestFacilityRoute>(::ClosestFacilityRoute)
}
