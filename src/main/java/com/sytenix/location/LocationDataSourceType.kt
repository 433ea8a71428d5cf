package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceType

/**
 * Specifies the subtype of the location data source object represented by `LocationDataSource`,
 * `SimulatedLocationDataSource`, `RouteTrackerLocationDataSource` or `NmeaLocationDataSource`.
 */
public sealed class LocationDataSourceType private constructor(
    internal val coreLocationDataSourceType: CoreLocationDataSourceType
) {
    /** Indicates that the `LocationDataSource` is a base type. */
    public object LocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.LOCATIONDATASOURCE)

    /** Indicates that the object is a `SimulatedLocationDataSource`. */
    public object SimulatedLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE)

    /** Indicates that the object is an `IndoorsLocationDataSource`. */
    public object IndoorsLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE)

    /** Indicates that the object is a `RouteTrackerLocationDataSource`. */
    public object RouteTrackerLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE)

    /** Indicates that the object is `NmeaLocationDataSource`. */
    public object NmeaLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.NMEALOCATIONDATASOURCE)

    /** Indicates that the location data source type is unknown or unsupported. */
    public object Unknown : LocationDataSourceType(CoreLocationDataSourceType.UNKNOWN)

    /**
     * Maps each core data source type to its public singleton. The mapping is one to one,
     * including Unknown, so no core value is dropped or merged.
     */
    public object Factory {
        /**
         * With no else branch the when must name every core type. A new core type needs its own
         * object and a line here.
         */
        public fun convertToPublic(coreLocationDataSourceType: CoreLocationDataSourceType): LocationDataSourceType =
            when(coreLocationDataSourceType) {
                CoreLocationDataSourceType.LOCATIONDATASOURCE -> LocationDataSource
                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE -> SimulatedLocationDataSource
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE -> IndoorsLocationDataSource
                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE -> RouteTrackerLocationDataSource
                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE -> NmeaLocationDataSource
                // UNKNOWN maps to the Unknown object rather than failing, so callers can still see
                // that the subtype is unsupported.
                CoreLocationDataSourceType.UNKNOWN -> Unknown
            }
    }
}
