package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodesicSectorParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The GeodesicSectorParameters class holds the values used to create the resulting geodesic sector
 * arc geometry.
 *
 * Initialize parameters associated with generating a geodesic sector. [geometryType] must be one
 * of [GeometryType.Polygon], [GeometryType.Multipoint], or [GeometryType.Polyline],
 * Corresponding to a geodesic sector polygon, multipoint or polyline geometry.
 *
 * @param axisDirection Angle in degrees, measured between "north" and the sector major axis
 * @param angularUnit Units for angular values, Degrees by default
 * @param center Center of sector
 * @param linearUnit Units for linear values, Meters by default
 * @param maxPointCount Maximum number of points contained in a resulting multipoint or polyline.
 * Not used by polygons.
 * @param maxSegmentLength Maximum length of any segment in the resulting geometry, expressed in
 * the units of [linearUnit].
 * @param geometryType The type of geometry to be returned as a result: multipoint, polyline, or polygon
 * @param sectorAngle Sector angle in degrees (maximum is 360 degrees)
 * @param semiAxis1Length Length in [linearUnit] units of sector major axis
 * @param semiAxis2Length Length in [linearUnit] units of sector minor axis
 * @param startDirection Angle in degrees, measured between "north" and the sector start
 */
public class GeodesicSectorParameters(
    internal val coreGeodesicSectorParameters: CoreGeodesicSectorParameters) {

    /**
     * Holds the public wrapper for the core angular unit. The getter fills it on first read, and
     * the setter fills it on every write, so later reads return the same instance.
     */
    private var _angularUnit: AngularUnit? = null

    /**
     * Linear-unit counterpart of _angularUnit. It is filled lazily by the getter or directly by
     * the setter.
     */
    private var _linearUnit: LinearUnit? = null

    /**
     * Holds the public Point for the center so reads do not rewrap the core point each time.
     */
    private var _center: Point? = null

    /**
     * Builds the core object directly from these values. A null unit is passed on as a null core
     * unit. geometryType can only be chosen here, because the property has no setter.
     */
    public constructor(
        axisDirection: Double = 0.0,
        angularUnit: AngularUnit? = AngularUnit.degrees,
        center: Point? = null,
        linearUnit: LinearUnit? = LinearUnit.meters,
        maxPointCount: Long = 10,
        maxSegmentLength: Double = 0.0,
        geometryType: GeometryType = GeometryType.Multipoint,
        sectorAngle: Double = 0.0,
        semiAxis1Length: Double = 0.0,
        semiAxis2Length: Double = 0.0,
        startDirection: Double = 0.0
    ) : this(
        CoreGeodesicSectorParameters(
            axisDirection,
            angularUnit?.coreAngularUnit,
            center?.corePoint,
            linearUnit?.coreLinearUnit,
            maxPointCount,
            maxSegmentLength,
            geometryType.coreGeometryType,
            sectorAngle,
            semiAxis1Length,
            semiAxis2Length,
            startDirection
        )
    ) {
        // Only the center is cached at construction, so reading it back returns the same Point the
        // caller passed. The unit caches stay empty until their first read converts from the core
        // object.
        _center = center
    }

    /**
     * Angular units for input angular values. Degrees by default.
     */
    public var angularUnit: AngularUnit
        get() = _angularUnit ?: AngularUnit.Factory.convertToPublic(coreGeodesicSectorParameters.angularUnit)!!.also {
            // After this read, the cached unit is returned even if the core object's unit is later
            // changed without going through this setter.
            _angularUnit = it
        }
        set(value) {
            _angularUnit = value
            // Both the cache and the core object are updated so the getter and the core object
            // always agree.
            coreGeodesicSectorParameters.angularUnit = value.coreAngularUnit
        }

    /**
     * Angle in degrees, measured between north and the major axis of the sector
     */
    public var axisDirection: Double
        get() = coreGeodesicSectorParameters.axisDirection
        set(value) {
            coreGeodesicSectorParameters.axisDirection = value
        }

    /**
     * The center of the sector, assigned as a point
     */
    public var center: Point?
        get() = _center ?: Point.Factory.convertToPublic(coreGeodesicSectorParameters.center).also {
            _center = it
        }
        set(value) {
            _center = value
            // Setting null clears the cache too, so the next read converts whatever center the
            // core object holds.
            coreGeodesicSectorParameters.center = value?.corePoint
        }

    /**
     * Geometry type of result, associated with a polygon, polyline or multipoint.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeodesicSectorParameters.geometryType)

    /**
     * Units of input distances. Defaults to meters.
     */
    public var linearUnit: LinearUnit
        get() = _linearUnit ?: LinearUnit.Factory.convertToPublic(coreGeodesicSectorParameters.linearUnit)!!.also {
            _linearUnit = it
        }
        set(value) {
            _linearUnit = value
            coreGeodesicSectorParameters.linearUnit = value.coreLinearUnit
        }

    /**
     * Maximum number of points contained in resulting multipoint or polyline.
     * Not used with polygons.
     */
    public var maxPointCount: Long
        get() = coreGeodesicSectorParameters.maxPointCount
        set(value) {
            coreGeodesicSectorParameters.maxPointCount = value
        }

    /**
     * Maximum length of any segment in the resulting multipoint, polyline, or ring. Units set by [linearUnit]
     */
    public var maxSegmentLength: Double
        get() = coreGeodesicSectorParameters.maxSegmentLength
        set(value) {
            coreGeodesicSectorParameters.maxSegmentLength = value
        }

    /**
     * Sector angle in degrees, max. 360 degrees
     */
    public var sectorAngle: Double
        get() = coreGeodesicSectorParameters.sectorAngle
        set(value) {
            // The value is passed to the core object unchanged; the 360 degree limit is not
            // checked here.
            coreGeodesicSectorParameters.sectorAngle = value
        }

    /**
     * The length (in linearUnits) of the major semi-axis of the sector
     */
    public var semiAxis1Length: Double
        get() = coreGeodesicSectorParameters.semiAxis1Length
        set(value) {
            coreGeodesicSectorParameters.semiAxis1Length = value
        }

    /**
     * The length (in linearUnits) of the minor semi-axis of the sector
     */
    public var semiAxis2Length: Double
        get() = coreGeodesicSectorParameters.semiAxis2Length
        set(value) {
            coreGeodesicSectorParameters.semiAxis2Length = value
        }

    /**
     * Angle in degrees, measured between north and the sector start
     */
    public var startDirection: Double
        get() = coreGeodesicSectorParameters.startDirection
        set(value) {
            // There is no local cache for this value, so reads always come from the core object.
            coreGeodesicSectorParameters.startDirection = value
        }

    /**
     * These three factories differ only in geometryType. Every other value keeps the constructor
     * defaults, for example sectorAngle 0.0, maxPointCount 10 and Meters.
     */
    public companion object {
        /**
         * Create a GeodesicSectorParameters with defaults with the geometry type set to Multipoint.
         */
        public fun createForMultipoint(): GeodesicSectorParameters =
            GeodesicSectorParameters(geometryType = GeometryType.Multipoint)

        /**
         * Create a GeodesicSectorParameters with defaults with geometry type set to Polygon.
         */
        public fun createForPolygon(): GeodesicSectorParameters =
            GeodesicSectorParameters(geometryType = GeometryType.Polygon)

        /**
         * Create a GeodesicSectorParameters with defaults with geometry type set to Polyline.
         */
        public fun createForPolyline(): GeodesicSectorParameters =
            GeodesicSectorParameters(geometryType = GeometryType.Polyline)
    }

    /**
     * Wraps an existing core object. All caches start empty, so units and center are converted
     * from the core object on first read.
     */
    public object Factory : WrappingFactory<CoreGeodesicSectorParameters, GeodesicSectorParameters>(
        ::GeodesicSectorParameters
    )
}
