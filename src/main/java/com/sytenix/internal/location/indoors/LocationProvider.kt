package com.sytenix.internal.location.indoors

import com.sytenix.location.Location
import com.sytenix.location.SystemLocationDataSource
import kotlinx.coroutines.flow.SharedFlow

/**
 * Provides location updates. Uses [SystemLocationDataSource] to provide location updates to [locationChanged]
 * and to start/stop location updates.
 **/
internal class LocationProvider {

    /**
     * Used to receive location updates.
     */
    private val systemLocationDataSource: SystemLocationDataSource by lazy {
        // Created only on first use of a member below, so constructing the provider touches no
        // location services.
        SystemLocationDataSource()
    }

    /**
     * Provides location updates from the [LocationProvider]'s system location data source.
     */
    val locationChanged: SharedFlow<Location> by lazy {
        // Exposes the data source's own flow, so collectors see the updates that start and stop
        // control.
        systemLocationDataSource.locationChanged
    }

    /**
     * Starts the location provider.
     *
     * @return A [Result] indicating if the system's location services were successfully started.
     */
    suspend fun start(): Result<Unit> {
        return systemLocationDataSource.start()
    }

    /**
     * Stops the location provider.
     *
     * @return A [Result] indicating if the location services were successfully stopped.
     */
    suspend fun stop(): Result<Unit> {
        return systemLocationDataSource.stop()
    }
}
