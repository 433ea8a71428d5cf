package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreStop
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A stop.
 *
 * Can be used as input to any of the [NetworkAnalysisTask] tasks.
 *
 * Provide either a geometry or a network location for the stop.
 */
public class Stop internal constructor(internal val coreStop: CoreStop) {

    /**
     * Also used by clone to wrap the copied core stop.
     */
    internal object Factory : WrappingFactory<CoreStop, Stop>(::Stop)

    /**
     * Constructs with a point.
     */
    public constructor(point: Point) : this(CoreStop(point.corePoint))

    /**
     * Creates a clone of the current stop.
     */
    public fun clone(): Stop = Factory.convertToPublic(coreStop.clone())!!

    /**
     * Returns the added cost at the stop for the provided attribute.
     */
    public fun getAddedCost(attributeName: String): Double = coreStop.getAddedCost(attributeName)

    /**
     * Indicates the curb approach type at the stop when arriving at the stop.
     */
    public val arrivalCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.arrivalCurbApproach)

    /**
     * Holds the converted arrival time. A null is not kept, so the core object is asked again
     * until it reports a time.
     */
    private var _arrivalTime: Instant? = null

    /**
     * Arrival time of stop.
     */
    public fun getArrivalTime(): Instant? {
        if (_arrivalTime == null) {
            // Once a non-null time is cached, later changes to the core arrival time are not
            // reflected by this getter.
            _arrivalTime = coreStop.arrivalTime?.let { it.instant }
        }
        return _arrivalTime
    }

    /**
     * Returns the amount of time the stop arrival was advanced in order to serve the stop as early as possible.
     */
    public fun getArrivalTimeShift(): Double = coreStop.arrivalTimeShift

    /**
     * Returns the cumulative cost at the stop for the provided attribute.
     */
    public fun getCumulativeCost(attributeName: String): Double =
        coreStop.getCumulativeCost(attributeName)

    /**
     * Indicates the curb approach type at the stop.
     */
    public var curbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.curbApproach)
        set(curbApproach) {
            // Only the core enum value is stored. The getter converts it back on every read.
            coreStop.curbApproach = curbApproach.coreCurbApproach
        }

    /**
     * Indicates the current bearing of the user, which is the direction in which the user is pointing or traveling.
     */
    public var currentBearing: Double
        get() = coreStop.currentBearing
        set(currentBearing) {
            coreStop.currentBearing = currentBearing
        }

    /**
     * The allowable tolerance for the [currentBearing] value.
     */
    public var currentBearingTolerance: Double
        get() = coreStop.currentBearingTolerance
        set(currentBearingTolerance) {
            coreStop.currentBearingTolerance = currentBearingTolerance
        }

    /**
     * Indicates the curb approach type at the stop when departing the stop.
     */
    public fun getDepartureCurbApproach(): CurbApproach =
        CurbApproach.Factory.convertToPublic(coreStop.departureCurbApproach)

    /**
     * Same caching as arrival time: null is retried and a non-null value is kept.
     */
    private var _departureTime: Instant? = null

    /**
     * Departure time of stop.
     */
    public fun getDepartureTime(): Instant? {
        if (_departureTime == null) {
            _departureTime = coreStop.departureTime?.let { it.instant }
        }
        return _departureTime
    }

    /**
     * Returns the amount of time the stop departure was advanced in order to serve the stop as early as possible.
     */
    public fun getDepartureTimeShift(): Double = coreStop.departureTimeShift

    /**
     * Returns the search distance for finding a path to the stop.
     */
    public fun getDistanceToNetworkLocation(): Double = coreStop.distanceToNetworkLocation

    /**
     * The geometry of the stop.
     *
     * Can be null if the network location is defined.
     */
    public var geometry: Point? = null
        get() {
            // Caches the wrapped Point. While the core stop has no geometry, each read queries it
            // again.
            if (field == null) {
                field = Point.Factory.convertToPublic(coreStop.geometry)
            }
            return field
        }
        set(geometry) {
            // The cache and the core object are updated together, so the getter returns the same
            // Point that was set. Setting null clears both, and the next read asks the core object
            // again.
            field = geometry
            coreStop.geometry = geometry?.corePoint
        }


    /**
     * Return the status of a stop after it has been located on a network source.
     */
    public fun getLocationStatus(): LocationStatus =
        LocationStatus.Factory.convertToPublic(coreStop.locationStatus)

    /**
     * The name of the stop.
     */
    public var name: String
        get() = coreStop.name
        set(name) {
            coreStop.name = name
        }

    /**
     * The delay between receiving an agent's current location and receiving a travel direction.
     */
    public var navigationLatency: Double
        get() = coreStop.navigationLatency
        set(navigationLatency) {
            coreStop.navigationLatency = navigationLatency
        }

    /**
     * Indicates the speed at which the user is traveling.
     */
    public var navigationSpeed: Double
        get() = coreStop.navigationSpeed
        set(navigationSpeed) {
            coreStop.navigationSpeed = navigationSpeed
        }

    /**
     * The network location of the stop.
     *
     * You can define either the network location or the geometry of the network stop.
     */
    public var networkLocation: NetworkLocation? = null
        get() {
            // Same lazy caching as geometry. A null network location is re-read on each access.
            if (field == null) {
                field = NetworkLocation.Factory.convertToPublic(coreStop.networkLocation)
            }
            return field
        }
        set(networkLocation) {
            // Keeps the given instance for later reads while passing its core object to the core
            // stop.
            field = networkLocation
            coreStop.networkLocation = networkLocation?.coreNetworkLocation
        }


    /**
     * The route name of the stop, used to group stops for the routing solve.
     */
    public var routeName: String
        get() = coreStop.routeName
        set(routeName) {
            coreStop.routeName = routeName
        }

    /**
     * Indicates the sequence of the stop in the final route order.
     */
    public val sequence: Int
        get() = coreStop.sequence

    /**
     * The unique ID of the stop.
     */
    public var stopId: Int
        get() = coreStop.stopId
        set(stopID) {
            coreStop.stopId = stopID
        }

    /**
     * The stop type determines how the solver processes the stop.
     */
    public var stopType: StopType
        get() = StopType.Factory.convertToPublic(coreStop.stopType)
        set(stopType) {

            coreStop.stopType = stopType.coreStopType
        }

    /**
     * The time by which an agent must arrive at the stop.
     */
    public var timeWindowEnd: Instant? = null
        get() {
            // Lazily converts the core date-time, caching only non-null values.
            if (field == null) {
                field = coreStop.timeWindowEnd?.let { it.instant }
            }
            return field
        }
        set(timeWindowStartEnd) {

            // The cache keeps the caller's Instant. The core object receives a converted
            // date-time, or null when clearing.
            field = timeWindowStartEnd
            coreStop.timeWindowEnd = timeWindowStartEnd?.let { it.getCoreDateTime() }
        }

    /**
     * The earliest time at which an agent must arrive at the stop.
     */
    public var timeWindowStart: Instant? = null
        get() {
            // Same caching rule as timeWindowEnd: null is never cached.
            if (field == null) {
                field = coreStop.timeWindowStart?.let { it.instant }
            }
            return field
        }
        set(timeWindowStartEnd) {

            // The cache and the core value are set together, so a read after a write returns this
            // exact Instant.
            field = timeWindowStartEnd
            coreStop.timeWindowStart = timeWindowStartEnd?.let { it.getCoreDateTime() }
        }

    /**
     * Returns the length of time the arrival occurs outside the time window.
     */
    public fun getViolationTime(): Double = coreStop.getViolationTime()

    /**
     * Returns the length of time the agent waits before starting work on a stop.
     */
    public fun getWaitTime(): Double  = coreStop.waitTime

    /**
     * Sets the added cost at the stop for the provided attribute.
     */
    public fun setAddedCost(attributeName: String, value: Double) {
        // Written straight to the core stop. getAddedCost reads it back from there with no cache
        // in between.
        coreStop.setAddedCost(attributeName, value)
    }
}
