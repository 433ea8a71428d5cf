package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreRoute
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Wraps a CoreRoute. Most properties read from it on every call; only endTime, routeGeometry and
 * startTime keep a local copy after the first read.
 */
class Route(internal val coreRoute: CoreRoute) {
    /**
     * Retrieves the total impedance for the specified impedance attribute.
     *
     * @param attributeName An impedance attribute name.
     */
    fun getCost(attributeName: String): Double {
        return coreRoute.getCost(attributeName)
    }

    private var _endTime: Instant? = null
    /**
     * The estimated time of arrival for the route.
     */
    val endTime: Instant?
        get() {
            // A null from the core is not remembered, so a route without an end time asks the core
            // again on every read.
            if (_endTime == null) {
                _endTime = coreRoute.endTime?.instant
            }
            return _endTime
        }

    /**
     * The total minutes away from the Start Time that the route ends.
     */
    val endTimeShift: Double
        get() = coreRoute.endTimeShift

    private var _routeGeometry: Polyline? = null

    /**
     * The geometry of the route.
     */
    val routeGeometry: Polyline?
        get() {
            if (_routeGeometry == null) {
                // The geometry is converted once and then reused, so later reads never convert the
                // core geometry again.
                _routeGeometry = Polyline.Factory.convertToPublic(coreRoute.routeGeometry)
            }
            return _routeGeometry
        }

    /**
     * The route name.
     */
    val routeName: String
        get() = coreRoute.routeName

    private var _startTime: Instant? = null

    /**
     * The estimated departure time of the route.
     */
    val startTime: Instant?
        get() {
            if (_startTime == null) {
                _startTime = coreRoute.startTime?.instant
            }
            return _startTime
        }

    /**
     * The total minutes away from the Start Time that the route starts.
     */
    val startTimeShift: Double
        get() = coreRoute.startTimeShift

    /** The route's turn by turn direction maneuvers. */
    fun getDirectionManeuvers(): List<DirectionManeuver> {
        // Not cached, unlike the times and geometry: the core list is converted on every call.
        return coreRoute.directionManeuvers.convertToPublic()
    }

    /**
     * The list of stops for the route.
     *
     */
    fun getStops(): List<Stop> {
        return coreRoute.stops.convertToPublic()
    }

    /**
     * The total length of the route.
     *
     */
    val totalLength: Double
        get() = coreRoute.totalLength

    /**
     * The total time of the path taken.
     *
     * @see travelTime
     * @see waitTime
     *
     */
    val totalTime: Double
        get() = coreRoute.totalTime

    /**
     * The time it takes to traverse the portion of the route not classified as waiting time.
     *
     * @see totalTime
     * @see waitTime
     */
    val travelTime: Double
        get() = coreRoute.travelTime

    /**
     * The sum of total violation times of the route.
     *
     */
    val violationTime: Double
        get() = coreRoute.violationTime

    /**
     * The total time the route is scheduled to wait.
     *
     * @see travelTime
     * @see totalTime
     */
    val waitTime: Double
        get() = coreRoute.waitTime

    /**
     * Creates a Route around a given CoreRoute through the primary constructor.
     */
    object Factory : WrappingFactory<CoreRoute, Route>(::Route)
}
