package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticDistanceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The GeodeticDistanceResult is where you can access the result of a geodetic distance calculation.
 */
public class GeodeticDistanceResult(
    internal val coreGeodeticDistanceResult: CoreGeodeticDistanceResult
) {
    /**
     * Caches the azimuth unit wrapper after its first read. The result exposes no setters, so the
     * cached unit never needs to change.
     */
    private var _azimuthUnit: AngularUnit? = null
    /**
     * Caches the distance unit wrapper after its first read, in the same way as _azimuthUnit.
     */
    private var _distanceUnit: LinearUnit? = null

    /**
     * The azimuth at the start of the geodesic path (expressed in azimuth units).
     */
    public val azimuth1: Double
        get() = coreGeodeticDistanceResult.azimuth1

    /**
     * The azimuth at the end of the geodesic path (expressed in azimuth units).
     */
    public val azimuth2: Double
        get() = coreGeodeticDistanceResult.azimuth2

    /**
     * The units of the azimuth. Degrees by default.
     */
    public val azimuthUnit: AngularUnit
        get() = _azimuthUnit ?: AngularUnit.Factory.convertToPublic(coreGeodeticDistanceResult.azimuthUnit)!!.also {
            // azimuth1 and azimuth2 are both expressed in this unit.
            _azimuthUnit = it
        }

    /**
     * The distance of the geodesic path (expressed in distance units).
     */
    public val distance: Double
        get() = coreGeodeticDistanceResult.distance

    /**
     * The units of input distances. Defaults to meters.
     */
    public val distanceUnit: LinearUnit
        get() = _distanceUnit ?: LinearUnit.Factory.convertToPublic(coreGeodeticDistanceResult.distanceUnit)!!.also {
            _distanceUnit = it
        }

    /**
     * Wraps an existing core result. The unit caches start empty and fill on first read.
     */
    public object Factory : WrappingFactory<CoreGeodeticDistanceResult, GeodeticDistanceResult>(::GeodeticDistanceResult)
}
