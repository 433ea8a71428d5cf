package com.sytenix.location

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Simulates location data, either from a list of locations or along a polyline. The polyline can
 * either be set to the [SimulatedLocationDataSource] at the creation or as an argument of the
 * [setLocationsWithPolyline] method.
 * The following parameters can be adjusted to modify the simulation:
 * - Basic parameters: properties that describe the movement of the device in the context of the simulation.
 *      - Velocity: the linear speed of the simulation.
 *      - Start time: the time of the first location data reported by the data source.
 *      - Horizontal/vertical accuracy: the accuracy associated with the resulting simulated
 *      locations.
 * - Iteration rate: the number of location data reported per second;
 * this determines the frequency of position updates.
 *
 * The basic parameters are all initialized together via [SimulationParameters] using the [setLocationsWithPolyline] method.
 */
public class SimulatedLocationDataSource internal constructor(
    internal val coreSimulatedLocationDataSource: CoreSimulatedLocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreSimulatedLocationDataSource) {

    /**
     * Creates a simulated location data source from the given [coreSimulatedLocationDataSource].
     * The new instance is cached internally, if [addToCache] is true.
     */
    init {
        // Public constructors always pass true; Factory forwards the flag it was given.
        if (addToCache) SimulatedLocationDataSource.Factory.cache(coreSimulatedLocationDataSource, this)
    }

    /**
     * Creates an empty simulated location data source.
     */
    public constructor() : this(CoreSimulatedLocationDataSource(), true)

    /**
     * Creates a simulated location data source from the given [locations].
     */
    public constructor(locations: Iterable<Location>) : this() {
        // Runs after this(), so the core object exists and the cache is already set up; items are
        // appended through the locations list.
        locations.toCollection(this.locations)
    }

    /**
     * Creates a simulated location data source with the given [polyline]. [parameters] are
     * optional.
     */
    public constructor(polyline: Polyline, parameters: SimulationParameters? = null) : this() {
        // A null argument selects the overload without parameters instead of reaching the core as
        // null.
        if (parameters == null) {
            setLocationsWithPolyline(polyline)
        } else {
            setLocationsWithPolyline(polyline, parameters)
        }
    }

    /** Provides the list of mock locations. */
    public val locations: MutableList<Location>
        get() =
            _locations ?: coreSimulatedLocationDataSource.locations.convertToPublic<Location>().also {
                // The converted list is kept, so later reads return this same list object rather
                // than a new conversion.
                _locations = it
            }

    /**
     * Stays null until locations is first read.
     */
    private var _locations: MutableListImpl<Location>? = null
    
    /**
     * This index corresponds to a specific `Location` within the list of [locations].
     */
    public var currentLocationIndex: Int
        get() = coreSimulatedLocationDataSource.currentLocationIndex
        set(value) {
            // The value goes straight to the core object; no range check is made here.
            coreSimulatedLocationDataSource.currentLocationIndex = value
        }

    /**
     * Gets or sets the iteration rate.
     * The iteration rate (or update rate) sets the number of times the simulated location data
     * reports new positions to the system per-second.
     */
    public var iterationRate: Double
        get() = coreSimulatedLocationDataSource.iterationRate
        set(value) {
            // Passed to the core as is; for example, 2.0 means two position reports per second.
            coreSimulatedLocationDataSource.iterationRate = value
        }

    /**
     * Nothing to prepare here, so start reports success at once.
     */
    override suspend fun onStart(): Result<Unit> {
        return Result.success(Unit)
    }

    /**
     * Nothing to release on stop.
     */
    override suspend fun onStop() {
    }

    /**
     * Sets the locations along the given [polyline], using the given simulation [parameters].
     *
     * @param polyline representing the path of location data.
     * @param parameters to apply.
     */
    public fun setLocationsWithPolyline(polyline: Polyline, parameters: SimulationParameters) {
        coreSimulatedLocationDataSource.setLocationsWithPolylineAndParameters(
            polyline.corePolyline, parameters.coreSimulationParameters
        )
    }

    /**
     * Sets the locations along the given [polyline].
     *
     * @param polyline representing the path of location data.
     */
    public fun setLocationsWithPolyline(polyline: Polyline) {
        coreSimulatedLocationDataSource.setLocationsWithPolyline(polyline.corePolyline)
    }

    /**
     * This object implements the [WrapperCachingFactory] to enable caching
     * for the initialization of the [SimulatedLocationDataSource] class.
     */
    internal object Factory : WrapperCachingFactory<CoreSimulatedLocationDataSource, SimulatedLocationDataSource>({
        /**
         * Builds a wrapper for an existing core object and hands addToCache through to the
         * internal constructor.
         */
        coreSimulatedLocationDataSource: CoreSimulatedLocationDataSource,
        addToCache: Boolean ->
        SimulatedLocationDataSource(coreSimulatedLocationDataSource, addToCache)
    })
}
