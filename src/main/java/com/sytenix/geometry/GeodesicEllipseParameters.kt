package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodesicEllipseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The GeodesicEllipseParameters class holds the values used to create the resulting geodesic
 * ellipse geometry.
 *
 * Initialize parameters associated with generating a geodesic ellipse. [geometryType] must be one
 * of [GeometryType.Polygon], [GeometryType.Multipoint], or [GeometryType.Polyline].
 *
 * @param axisDirection Angle in degrees, measured between "north" and the ellipse major axis
 * @param angularUnit Units for angular values, Degrees by default
 * @param center Center of the ellipse
 * @param linearUnit Units for linear values, Meters by default
 * @param maxPointCount Maximum number of points contained in a resulting multipoint or polyline.
 * Not used by polygons.
 * @param maxSegmentLength Maximum length of any segment in the resulting geometry, expressed in
 * the units of [linearUnit].
 * @param geometryType The type of geometry to be returned as a result: multipoint, polyline, or polygon
 * @param semiAxis1Length Length in [linearUnit] units of ellipse major axis
 * @param semiAxis2Length Length in [linearUnit] units of ellipse minor axis
 */
public class GeodesicEllipseParameters(
    internal val coreGeodesicEllipseParameters: CoreGeodesicEllipseParameters) {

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
        semiAxis1Length: Double = 0.0,
        semiAxis2Length: Double = 0.0
    ) : this(
        CoreGeodesicEllipseParameters(
            axisDirection,
            angularUnit?.coreAngularUnit,
            center?.corePoint,
            linearUnit?.coreLinearUnit,
            maxPointCount,
            maxSegmentLength,
            geometryType.coreGeometryType,
            semiAxis1Length,
            semiAxis2Length
        )
    ) {
        // Only the center is cached at construction, so reading it back returns the same Point the
        // caller passed. The unit caches stay empty until their first read converts from the core
        // object.
        _center = center
    }

    /**
     * Angular units for input angular values. Degrees by default
     */
    public var angularUnit: AngularUnit
        get() = _angularUnit ?: AngularUnit.Factory.convertToPublic(coreGeodesicEllipseParameters.angularUnit)!!.also {
            // After this read, the cached unit is returned even if the core object's unit is later
            // changed without going through this setter.
            _angularUnit = it
        }
        set(value) {
            _angularUnit = value
            // Both the cache and the core object are updated so the getter and the core object
            // always agree.
            coreGeodesicEllipseParameters.angularUnit = value.coreAngularUnit
        }

    /**
     * Angle in degrees, measured between north and the major axis of the ellipse
     */
    public var axisDirection: Double
        get() = coreGeodesicEllipseParameters.axisDirection
        set(value) {
            coreGeodesicEllipseParameters.axisDirection = value
        }

    /**
     * The center of the ellipse, assigned as a point
     */
    public var center: Point?
        get() = _center ?: Point.Factory.convertToPublic(coreGeodesicEllipseParameters.center).also { _center = it }
        set(value) {
            _center = value
            // Setting null clears the cache too, so the next read converts whatever center the
            // core object holds.
            coreGeodesicEllipseParameters.center = value?.corePoint
        }

    /**
     * Geometry type of result, associated with a polygon, polyline or multipoint
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeodesicEllipseParameters.geometryType)

    /**
     * Units of input distances. Defaults to meters
     */
    public var linearUnit: LinearUnit
        get() = _linearUnit ?: LinearUnit.Factory.convertToPublic(coreGeodesicEllipseParameters.linearUnit)!!.also {
            _linearUnit = it
        }
        set(value) {
            _linearUnit = value
            coreGeodesicEllipseParameters.linearUnit = value.coreLinearUnit
        }

    /**
     * Maximum number of points contained in resulting multipoint or polyline.
     * Not used with polygons.
     */
    public var maxPointCount: Long
        get() = coreGeodesicEllipseParameters.maxPointCount
        set(value) {
            coreGeodesicEllipseParameters.maxPointCount = value
        }

    /**
     * Maximum length of any segment in the resulting geometry, in Linear units.
     */
    public var maxSegmentLength: Double
        get() = coreGeodesicEllipseParameters.maxSegmentLength
        set(value) {
            coreGeodesicEllipseParameters.maxSegmentLength = value
        }

    /**
     * The length (in linearUnits) of the major semi-axis of the ellipse
     */
    public var semiAxis1Length: Double
        get() = coreGeodesicEllipseParameters.semiAxis1Length
        set(value) {
            coreGeodesicEllipseParameters.semiAxis1Length = value
        }

    /**
     * The length (in linearUnits) of the minor semi-axis of the ellipse
     */
    public var semiAxis2Length: Double
        get() = coreGeodesicEllipseParameters.semiAxis2Length
        set(value) {
            coreGeodesicEllipseParameters.semiAxis2Length = value
        }

    /**
     * These three factories differ only in geometryType. Every other value keeps the constructor
     * defaults, for example maxPointCount 10 and Meters.
     */
    public companion object {
        /**
         * Create a GeodesicEllipseParameters with defaults with the geometry type set to Multipoint.
         */
        public fun createForMultipoint(): GeodesicEllipseParameters =
            GeodesicEllipseParameters(geometryType = GeometryType.Multipoint)

        /**
         * Create a GeodesicEllipseParameters with defaults with geometry type set to Polygon.
         */
        public fun createForPolygon(): GeodesicEllipseParameters =
            GeodesicEllipseParameters(geometryType = GeometryType.Polygon)

        /**
         * Create a GeodesicEllipseParameters with defaults with geometry type set to Polyline.
         */
        public fun createForPolyline(): GeodesicEllipseParameters =
            GeodesicEllipseParameters(geometryType = GeometryType.Polyline)
    }

    /**
     * Wraps an existing core object. All caches start empty, so units and center are converted
     * from the core object on first read.
     */
    public object Factory : WrappingFactory<CoreGeodesicEllipseParameters, GeodesicEllipseParameters>(
        ::GeodesicEllipseParameters
    )
}
