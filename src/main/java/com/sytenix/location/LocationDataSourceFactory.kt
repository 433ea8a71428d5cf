/*
 * Turns a core location data source handle into the public LocationDataSource subclass that
 * matches the type the handle reports, and LocationDataSource.Factory inherits this conversion.
 * Null input returns null, and any type not listed in the when also yields null.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorsLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceType
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.ArcGISFactory

public open class LocationDataSourceFactory :
    ArcGISFactory<CoreLocationDataSource, LocationDataSource>() {
    public override fun convertToPublic(coreObject: CoreLocationDataSource?): LocationDataSource? {
        // dispatch on the objectType to the factory of the matching concrete data source
        return coreObject?.let {
            // Each branch casts the handle to the core subtype named by objectType, so the two
            // must agree or the cast throws ClassCastException. The !! turns a null result from a
            // subclass factory into a NullPointerException.
            when (it.objectType) {
                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE -> NmeaLocationDataSource.Factory.convertToPublic(it as CoreNMEALocationDataSource)!!
                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE -> SimulatedLocationDataSource.Factory.convertToPublic(it as CoreSimulatedLocationDataSource)!!
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE -> IndoorsLocationDataSource.Factory.convertToPublic(it as CoreIndoorsLocationDataSource)!!
                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE -> RouteTrackerLocationDataSource.Factory.convertToPublic(it as CoreRouteTrackerLocationDataSource)!!
                else -> null
            }
        }
    }
}
