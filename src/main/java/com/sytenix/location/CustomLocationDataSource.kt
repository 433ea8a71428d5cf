package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreLocationDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A [LocationDataSource] based on a [LocationProvider].
 *
 * @param createLocationProvider The lambda to create a location provider.
 */
public class CustomLocationDataSource(
    private val createLocationProvider: suspend () -> LocationProvider
) : LocationDataSource(CoreLocationDataSource()) {

    /**
     * The location provider to supply location and heading updates for this custom location
     * data source.
     */
    public interface LocationProvider {
        /**
         * Flow of [Location] updates.
         */
        public val locations: Flow<Location>

        /**
         * Flow of heading value updates.
         */
        public val headings: Flow<Double>
    }

    /**
     * The provider created on start, or null while the data source is stopped.
     */
    public var currentProvider: LocationProvider? = null
        private set

    private var locationCollection: Job? = null

    private var headingCollection: Job? = null

    /**
     * Returns success once both collectors are launched. An exception thrown by
     * createLocationProvider propagates to the caller instead.
     */
    override suspend fun onStart(): Result<Unit> {
        // The provider must be set before the collectors launch, because each collector reads
        // currentProvider when it starts running.
        currentProvider = createLocationProvider()

        // The collectors run in the environment-wide scope, so they outlive this call and keep
        // running until onStop cancels them.
        with(ArcGISEnvironment.scope) {
            locationCollection = launch {
                currentProvider!!.locations.collect { location ->
                    updateLocation(location)
                }
            }
            headingCollection = launch {
                currentProvider!!.headings.collect { heading ->
                    updateHeading(heading)
                }
            }
        }
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        // Both collectors are cancelled here but the jobs are not cleared. A later onStart
        // replaces them with new jobs.
        locationCollection?.cancel()
        headingCollection?.cancel()

        currentProvider = null
    }
}
