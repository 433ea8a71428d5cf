/*
 * Converts an Android location fix into the SDK's Location type. The point gets a spatial
 * reference with a vertical component when altitude is known, and WGS84 otherwise. The source
 * properties record the position source, taken from the provider or its network type extra, and
 * the satellite count when one is reported. A missing bearing is replaced by the caller's value.
 */
package com.sytenix.internal.androidextensions

import android.location.LocationManager
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import java.time.Instant
import android.location.Location as AndroidLocation
import com.sytenix.location.Location as ArcGISLocation

// Convert an Android Location to an Esri Location
internal fun AndroidLocation.toEsriLocation(
    lastKnown: Boolean,
    // Bearing to use when the Android location does not report one.
    currentLastKnownBearing: Float = 0.0F
): ArcGISLocation {
    // Altitude is passed as z only when the fix reports it; otherwise the point is
    // two-dimensional.
    val esriPoint = if (hasAltitude()) {
        val spatialReference = SpatialReference(4326, 115700)
        Point(longitude, latitude, altitude, spatialReference)
    } else {
        Point(longitude, latitude, SpatialReference.wgs84())
    }

    val verticalAccuracy = verticalAccuracyMeters.toDouble()
    val additionalSourceProperties = mutableMapOf<String, Any>().apply {
        when (provider) {
            LocationManager.GPS_PROVIDER -> {
                put(
                    ArcGISLocation.SourceProperties.Keys.POSITION_SOURCE,
                    ArcGISLocation.SourceProperties.Values.POSITION_SOURCE_GNSS)
            }

            else -> {
                // Other providers are classified only by the "networkLocationType" extra; an
                // unknown value or absent extras leaves POSITION_SOURCE unset.
                when (extras?.getString("networkLocationType")) {
                    "cell" -> put(
                        ArcGISLocation.SourceProperties.Keys.POSITION_SOURCE,
                        ArcGISLocation.SourceProperties.Values.POSITION_SOURCE_CELL)
                    "wifi" -> put(
                        ArcGISLocation.SourceProperties.Keys.POSITION_SOURCE,
                        ArcGISLocation.SourceProperties.Values.POSITION_SOURCE_WIFI)
                    "ble" -> put(
                        ArcGISLocation.SourceProperties.Keys.POSITION_SOURCE,
                        ArcGISLocation.SourceProperties.Values.POSITION_SOURCE_BLUETOOTH)
                }
            }
        }

        // The following may not be set depending upon underlying location provider;
        // -123456 marks a missing satellite count
        val satellites = extras?.getInt("satellites", -123456)
        // The key is read again without a default once the first read has shown a real count, so a
        // count of 0 is still stored.
        if (satellites != null && satellites != -123456) {
            put(ArcGISLocation.SourceProperties.Keys.SATELLITE_COUNT, extras!!.getInt("satellites"))
        }
    }

    // A fix without a bearing reuses currentLastKnownBearing, which is 0 unless the caller passes
    // one, so the last bearing can be carried forward.
    val newBearing = if (hasBearing()) {
        bearing
    } else {
        currentLastKnownBearing
    }

    // Horizontal accuracy and speed are widened from Float to Double, and the epoch-millisecond
    // time becomes an Instant.
    return ArcGISLocation.create(
        esriPoint,
        accuracy.toDouble(),
        verticalAccuracy,
        speed.toDouble(),
        newBearing.toDouble(),
        lastKnown,
        Instant.ofEpochMilli(time),
        additionalSourceProperties
    )
}
