package com.sytenix.navigation

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTrackingStatus
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult

/**
 * A tracking status produced by a [RouteTracker].
 *
 * The status contains information about the state of tracking along a route, such as
 * [locationOnRoute], [destinationProgress], [remainingDestinationCount], and many other properties.
 */
public class TrackingStatus internal constructor(
    internal val coreTrackingStatus: CoreTrackingStatus,
    addToCache: Boolean,
) {

    /**
     * These fields cache the object-valued properties. Each is set only by its getter on first
     * read and is never reset by this class.
     */
    private var _destinationProgress: TrackingProgress? = null
    private var _displayLocation: Location? = null
    private var _locationOnRoute: Location? = null
    private var _maneuverProgress: TrackingProgress? = null
    private var _routeProgress: TrackingProgress? = null
    private var _routeResult: RouteResult? = null

    /**
     * Registers this wrapper in the factory cache under its core object only when the caller asks
     * for it. With addToCache false, the instance is not cached.
     */
    init {
        if (addToCache) {
            Factory.cache(coreTrackingStatus, this)
        }
    }

    /**
     * Index of the current maneuver in [routeResult].
     */
    public val currentManeuverIndex: Int by coreTrackingStatus::currentManeuverIndex

    /**
     * Represents the progress toward the current destination of the route.
     */
    public val destinationProgress: TrackingProgress get() {
        return _destinationProgress ?: TrackingProgress.Factory.convertToPublic(
            coreTrackingStatus.destinationProgress
        )!!.also {
            _destinationProgress = it
        }
    }

    /**
     * Information about the current destination status.
     */
    public val destinationStatus: DestinationStatus get() {
        // Unlike the object-valued properties, destinationStatus is converted on every read and is
        // not cached. No !! is applied here.
        return DestinationStatus.Factory.convertToPublic(
            coreTrackingStatus.destinationStatus
        )
    }

    /**
     * Represents the location used for display during navigation guidance.
     */
    public val displayLocation: Location get() {
        // The first read converts and keeps the display location. The !! throws if the conversion
        // returns null.
        return _displayLocation ?: Location.Factory.convertToPublic(
            coreTrackingStatus.displayLocation
        )!!.also {
            _displayLocation = it
        }
    }

    /**
     * The location received from a location data source, snapped to the closest point on the route.
     */
    public val locationOnRoute: Location get() {
        return _locationOnRoute ?: Location.Factory.convertToPublic(
            coreTrackingStatus.locationOnRoute
        )!!.also {
            _locationOnRoute = it
        }
    }

    /**
     * Represents the progress toward the upcoming maneuver on the route.
     */
    public val maneuverProgress: TrackingProgress get() {
        return _maneuverProgress ?: TrackingProgress.Factory.convertToPublic(
            coreTrackingStatus.maneuverProgress
        )!!.also {
            _maneuverProgress = it
        }
    }

    /**
     * Number of remaining destinations at the moment the status was reported.
     */
    public val remainingDestinationCount: Int by coreTrackingStatus::remainingDestinationCount

    /**
     * Represents the progress toward the end of the route.
     */
    public val routeProgress: TrackingProgress get() {
        return _routeProgress ?: TrackingProgress.Factory.convertToPublic(
            coreTrackingStatus.routeProgress
        )!!.also {
            _routeProgress = it
        }
    }

    /**
     * The route result for the currently tracked route.
     */
    public val routeResult: RouteResult get() {
        // Caches the RouteResult wrapper after the first read, so repeated reads do not convert
        // the core route result again.
        return _routeResult ?: RouteResult.Factory.convertToPublic(
            coreTrackingStatus.routeResult
        )!!.also {
            _routeResult = it
        }
    }

    /**
     * The stop indexes at the next destination.
     */
    public val stopIndexesAtNextDestination: List<Int>
        get() = coreTrackingStatus.stopIndexesAtNextDestination.convertToPublic()

    /**
     * Flag that shows whether the route-tracked entity is approaching the end of the route.
     */
    public val isApproachingFinalDestination: Boolean by coreTrackingStatus::approachingFinalDestination

    /**
     * Flag that shows whether the new route is getting calculated.
     */
    public val isCalculatingRoute: Boolean by coreTrackingStatus::isRouteCalculating

    /**
     * Flag that shows the on-route or off-route state of route tracking.
     */
    public val isOnRoute: Boolean by coreTrackingStatus::isOnRoute

    /**
     * This factory's constructor lambda receives addToCache and passes it to the constructor, so
     * the init block decides whether the new instance is registered.
     */
    public object Factory : WrapperCachingFactory<CoreTrackingStatus, TrackingStatus>(
        // A lambda function that constructs a TrackingStatus object from a CoreTrackingStatus.
        creator = { coreObject, addToCache ->
            TrackingStatus(coreObject, addToCache)
        }
    )
}
