package com.sytenix.navigation

import com.sytenix.geometry.Polygon
import com.sytenix.geometry.Polyline
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteTrackerLogger
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class provides some basic logging for debugging.
 * When started, this logger will create a geodatabase file
 * in the provided directory.
 */
public class RouteTrackerLogger internal constructor(
    internal val coreRouteTrackerLogger: CoreRouteTrackerLogger
) {
    /**
     * Holds the wrapper for locationsSpatialReference. It stays null until the first read or
     * write, so the core value is converted at most once while the cache holds.
     */
    private var _locationsSpatialReference: SpatialReference? = null

    /**
     * Creates a RouteTrackerLogger for the given [RouteTracker] that writes its log files
     * to the given folder.
     */
    public constructor(
        routeTracker: RouteTracker,
        folder: String
    ) : this(
        CoreRouteTrackerLogger(routeTracker.coreRouteTracker, folder)
    )

    /**
     * Path to the baseline geodatabase file.
     */
    internal var baselineDatabasePath: String by coreRouteTrackerLogger::baselineDatabasePath

    /**
     * The polygons of the feature buffer.
     */
    internal val featureBuffer: List<Polygon>
        get() = coreRouteTrackerLogger.featureBuffer.convertToPublic()

    /**
     * The polylines of the feature cache.
     */
    internal val featureCache: List<Polyline>
        get() = coreRouteTrackerLogger.featureCache.convertToPublic()

    /**
     * The spatial reference used for the logged locations.
     */
    internal var locationsSpatialReference: SpatialReference
        get() {
            // On first read, converts the core spatial reference and keeps the result, so later
            // reads return the same instance. The !! throws if the conversion yields null.
            return _locationsSpatialReference ?: SpatialReference.Factory.convertToPublic(
                coreRouteTrackerLogger.locationsSpatialReference
            )!!.also {
                _locationsSpatialReference = it
            }
        }
        set(value) {
            // The setter updates the cache and the core value together, so the getter returns the
            // instance that was set and does not convert the core value again.
            _locationsSpatialReference = value
            coreRouteTrackerLogger.locationsSpatialReference = value.coreSpatialReference
        }

    /**
     * The name of the logging session.
     */
    internal var sessionName: String by coreRouteTrackerLogger::sessionName

    /**
     * Whether a feature query is in progress.
     *
     * @see [isRerouteTaskInProgress]
     */
    internal val isFeatureQueryInProgress: Boolean by coreRouteTrackerLogger::isFeatureQueryInProgress

    /**
     * Whether a reroute task is in progress.
     *
     * @see [isFeatureQueryInProgress]
     */
    internal val isRerouteTaskInProgress: Boolean by coreRouteTrackerLogger::isRerouteTaskInProgress

    /**
     * Start the logging to create the geodatabase.
     */
    public fun startGeodatabaseLogging() {
        coreRouteTrackerLogger.startGeodatabaseLogging()
    }

    /**
     * Stop the logging and close the geodatabase file.
     */
    public fun stopGeodatabaseLogging() {
        coreRouteTrackerLogger.stopGeodatabaseLogging()
    }

    /**
     * The constructor lambda takes no cache flag, unlike the one in TrackingStatus.Factory, so
     * this factory cannot pass one on to a new wrapper.
     */
    public object Factory : WrappingFactory<CoreRouteTrackerLogger, RouteTrackerLogger>(
        // A lambda function that constructs a RouteTrackerLogger object from a CoreRouteTrackerLogger.
        creator = { coreObject ->
            RouteTrackerLogger(coreObject)
        }
    )

}
