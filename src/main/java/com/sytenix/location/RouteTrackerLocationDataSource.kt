package com.sytenix.location

import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.navigation.RouteTracker

/**
 * Represents a [LocationDataSource] that uses raw location data from a [SystemLocationDataSource] that will be snapped to a
 * route using a [RouteTracker].
 */
public class RouteTrackerLocationDataSource internal constructor(
    internal val coreRouteTrackerLocationDataSource: CoreRouteTrackerLocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreRouteTrackerLocationDataSource) {

    /**
     * This init block runs before the secondary constructor body, so the wrapper is cached before
     * _locationDataSource is set.
     */
    init {
        if(addToCache) {
            Factory.cache(coreRouteTrackerLocationDataSource, this)
        }
    }

    /**
     * Constructs a [RouteTrackerLocationDataSource] with the given [routeTracker] and [locationDataSource].
     *
     * @param routeTracker the RouteTracker to use to provide snapping locations
     * @param locationDataSource the LocationDataSource that is giving the matched positions
     */
    public constructor(
        routeTracker: RouteTracker,
        locationDataSource: LocationDataSource = SystemLocationDataSource()
    ) : this(
        CoreRouteTrackerLocationDataSource(
            routeTracker.coreRouteTracker,
            locationDataSource.coreLocationDataSource
        ),
        addToCache = true
    ) {
        // Keeps the caller's source wrapper. When no source is passed, a new
        // SystemLocationDataSource is made for each construction.
        _locationDataSource = locationDataSource
    }

    /**
     * Starting needs no work here and always succeeds.
     */
    override suspend fun onStart(): Result<Unit> = Result.success(Unit)

    override suspend fun onStop() {
        // empty implementation for data source
    }

    /**
     * Stays null for instances made through the internal constructor.
     */
    private var _locationDataSource: LocationDataSource? = null

    /**
     * Creates or reuses wrappers keyed by their core route tracker location data source.
     */
    internal object Factory : WrapperCachingFactory<
        CoreRouteTrackerLocationDataSource,
        RouteTrackerLocationDataSource
    >(::RouteTrackerLocationDataSource)
}
