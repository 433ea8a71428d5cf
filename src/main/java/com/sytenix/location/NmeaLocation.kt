package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A location produced by a [NmeaLocationDataSource].
 */
public class NmeaLocation internal constructor(
    internal val coreNmeaLocation: CoreNMEALocation
) : Location(coreNmeaLocation) {

    /**
     * The accuracy type for the location.
     */
    public val accuracyType: NmeaAccuracyType
        get() = NmeaAccuracyType.Factory.convertToPublic(coreNmeaLocation.accuracyType)

    /**
     * The age of the GPS Differential (DGPS) data in seconds.
     */
    public val dgpsAge: Double
        get() = coreNmeaLocation.dgpsAge

    /**
     * The fix type for the location.
     */
    public val fixType: NmeaFixType
        get() = NmeaFixType.Factory.convertToPublic(coreNmeaLocation.fixType)

    /**
     * Geoidal Separation in meters, how far above, or below, the earth ellipsoid the geoid is.
     * This value may not be present in every NMEA sentence produced.
     */
    public val geoidalSeparation: Double
        get() = coreNmeaLocation.geoidalSeparation

    /**
     * Horizontal Dilution of Precision, a measure of the quality of the horizontal part of the location reported
     * by this location. It is an estimate of how much error could be present in this location.
     */
    public val hdop: Double
        get() = coreNmeaLocation.hdop

    /**
     * Height of the mean-sea-level geoid level above the earth ellipsoid.
     * This value may not be present in every NMEA sentence produced.
     */
    public val heightAboveGeoid: Double
        get() = coreNmeaLocation.heightAboveGeoid

    /**
     * Positional Dilution of Precision, a measure of the quality of the location reported by this location.
     * It is an estimate of how much error could be present in this location.
     */
    public val pdop: Double
        get() = coreNmeaLocation.pdop

    /**
     * Holds the converted received position after the first read, so later reads return the same
     * Point instead of converting again.
     */
    private var _receivedPosition: Point? = null

    /**
     * Position of the receiver, regardless of the reference site of the reported position.
     */
    public val receivedPosition: Point
        get() = _receivedPosition ?: Point.Factory.convertToPublic(coreNmeaLocation.receivedPosition)!!.also {
            // Later reads return this cached Point. Because of the !! above, a null from the core
            // conversion throws NullPointerException and nothing is cached.
            _receivedPosition = it
        }

    /**
     * The ID of the reference station.
     */
    public val referenceStationId: Int
        get() = coreNmeaLocation.referenceStationId

    /**
     * The [NmeaSatelliteInfo] associated with this location.
     */
    public val satellites: List<NmeaSatelliteInfo>
        get() = coreNmeaLocation.satellites.convertToPublic()

    /**
     * Vertical Dilution of Precision, a measure of the quality of the vertical part of the location reported by this location.
     * It is an estimate of how much error could be present in this location.
     */
    public val vdop: Double
        get() = coreNmeaLocation.vdop

    /**
     * Builds an NmeaLocation around a core location through the internal constructor. The other
     * properties are not cached: each read goes to the core object, and satellites builds a new
     * list every time.
     */
    internal object Factory : WrappingFactory<CoreNMEALocation, NmeaLocation>(
        ::NmeaLocation
    )
}
