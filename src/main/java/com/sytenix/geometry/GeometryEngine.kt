package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeometryEngine
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * The GeometryEngine is a singleton object that represents a collection of spatial operations that can be
 * performed on geometries.
 */
public object GeometryEngine {

    /**
     * Compute the envelope that is the combined extent of the two specified geometries. Whether the
     * resulting envelope is 3D or not depends on the geometry type:
     *
     * - Point: Will be 3D if the point is 3D.
     * - Envelope: Will be 3D if the envelope is 3D.
     * - MultiPoint: Will be 3D if the MultiPoint is 3D.
     * - Polyline: Will be 3D if the Polyline is 3D.
     * - Polygon: Will be 3D if the Polygon is 3D.
     *
     * Returns null if an exception is thrown during operation execution, like when the coordinate
     * systems of the geometries are incompatible.
     *
     * The spatial reference of the two input geometries must match, or the result is null.
     *
     * @param geometry1 the first geometry.
     * @param geometry2 the second geometry.
     */
    public fun combineExtentsOrNull(geometry1: Geometry, geometry2: Geometry): Envelope? =
        try {
            // The `!!` turns a null from the conversion into a NullPointerException, which the
            // catch below absorbs. The caller therefore gets null both when the core operation
            // throws and when it produces nothing.
            Envelope.Factory.convertToPublic(CoreGeometryEngine.combineExtents(geometry1.coreGeometry, geometry2.coreGeometry))!!
        } catch (ex: Throwable) {
            // Catching Throwable means any failure, not only exceptions, returns null here.
            // Callers cannot tell an incompatible spatial reference from any other failure.
            null
        }

    /**
     * Projects the geometry to the [spatialReference] using a 1:1 mapping, or null if the
     * operation fails, This overload is particularly useful for performing operations on a
     * non-geographic coordinate system.
     *
     * If the new spatial reference is not compatible with the input spatial reference, no
     * transformation can be performed and the result is null.
     *
     * Note: This method doesn't take into account Z or M coordinates. They're ignored when
     * transformers are computed, but are transformed using a scaling factor based on the differences
     * between the unit transformation of the input and output spatial references.
     *
     * @param geometry the geometry to project.
     * @param spatialReference SpatialReference for the output geometry.
     */
    public fun <T : Geometry> projectOrNull(geometry: T, spatialReference: SpatialReference): T? =
        try {
            // The cast to T is unchecked because of type erasure, so it never fails inside this
            // try. The public geometry is assumed to be of the same type as the input. If it is
            // not, the mismatch shows up only where the caller uses the result.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.project(geometry.coreGeometry, spatialReference.coreSpatialReference))!! as T?
        } catch (ignore: Throwable) {
            // Projection failures, such as incompatible spatial references, and a null conversion
            // result both end here as null.
            null
        }

    /**
     * Compute the envelope that is the combined extent of all the specified geometries, or null if
     * the operation fails.
     *
     * @param geometries the geometries to combine.
     */
    public fun combineExtentsOrNull(geometries: Iterable<Geometry>): Envelope? =
        try {
            // The core vector is built inside the try, so a failure while copying the geometries
            // into it also returns null rather than propagating.
            Envelope.Factory.convertToPublic(
                CoreGeometryEngine.combineExtentsCollection(geometries.createCoreVector(CoreElementType.GEOMETRY))
            )!!
        } catch (ex: Throwable) {
            // Every failure while building the vector, combining, or converting collapses to this
            // single null.
            null
        }

    /**
     * Projects the geometry to the [outputSpatialReference] using the given datum transformation,
     * or null if the operation fails.
     *
     * @param geometry the geometry to project.
     * @param outputSpatialReference SpatialReference for the output geometry.
     * @param datumTransformation the datum transformation to use, or null.
     */
    public fun <T : Geometry> projectOrNull(
        geometry: T,
        outputSpatialReference: SpatialReference,
        datumTransformation: DatumTransformation?
    ): T? =
        try {
            // A null datumTransformation is forwarded as null through the safe call. The core then
            // projects with no explicit transformation.
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.projectWithTransformation(
                    geometry.coreGeometry,
                    outputSpatialReference.coreSpatialReference,
                    datumTransformation?.coreDatumTransformation
                )
            )!! as T?
        } catch (ignore: Throwable) {
            // The same erasure caveat as the other projectOrNull applies: the `as T?` is
            // unchecked, so only the `!!` or a core exception can lead here.
            null
        }

    /**
     * Compute the relative spatial relationship between the two geometries based on the
     * supplied Dimensionally Extended nine-Intersection Matrix (DE-9IM) relation string. The
     * relate method tests if the elements of the DE-9IM Intersection Matrix for the two geometries
     * match the elements specified in relation, where relation is a nine-character string which may
     * contain one of the intersection matrix pattern results for the DE-9IM matrix model.
     * The result of predicate method invocations such as geometry A .touches (B) are equivalent to
     * the results returned by the relate method using the following patterns:
     * - TOUCHES = "FT*******" or "F***T****"
     * - 'INTERSECTS' = "T********" or "*T*******" or "***T*****" or "****T****"
     * - 'CROSSES' = "T*T***T**" (for P/L and P/A not L/A) or "0********" (for L/L)
     * - 'CONTAINS' = "T*****FF*"
     * - 'OVERLAPS' = "T*T***T**" (for A/A not L/L, A/P, L/P) or "0********" (for L/L)
     * - 'WITHIN' = "T*F**F***".
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @param relation the DE-9IM match string
     * @return true if the two geometries meet the criteria specified by the relation string. If the
     * relation parameter is invalid, returns false.
     */
    public fun relate(geometry1: Geometry, geometry2: Geometry, relation: String): Boolean =
        CoreGeometryEngine.relate(geometry1.coreGeometry, geometry2.coreGeometry, relation)

    /**
     * Compute the [AreaUnit] measure of the 2D planar interior contained in a polygon or alternative area
     * measure of the interior of the input geometry. Only the spatial reference's default area
     * measurement is available.
     *
     * @param geometry the geometry to measure
     * @return the area of the specified geometry in the spatial reference's area unit.
     */
    public fun area(geometry: Geometry): Double =
        CoreGeometryEngine.area(geometry.coreGeometry)

    /**
     * Compute the geodetic area of the input geometry.
     *
     * @param geometry the geometry to measure
     * @param unit a preferred area unit to represent the returned geodetic area. If null, the
     * unit from the spatial reference is used.
     * @param curveType the type is used when calculating the area of the curve
     * @return the geodetic area of the geometry.
     */
    public fun areaGeodetic(geometry: Geometry, unit: AreaUnit?, curveType: GeodeticCurveType): Double =
        CoreGeometryEngine.areaGeodetic(geometry.coreGeometry, unit?.coreAreaUnit, curveType.coreGeodeticCurveType)

    /**
     * Return the boundary of the input geometry.
     *
     * Returns null if an exception is thrown during operation execution, like when the input
     * geometry is bad or for a spatial reference mismatch.
     *
     * @param geometry The input geometry, supports Polygon or Polyline, boundary of Point and
     * Multipoint is undefined and null is returned.
     * @return the boundary for a polygon lies along its rings and the boundary for a polyline is
     * at the endpoints.
     */
    public fun boundaryOrNull(geometry: Geometry): Geometry? =
        try {
            // The doc says Point and Multipoint have no boundary. Whether the core throws for them
            // or returns nothing, the `!!` and this catch give the same null.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.boundary(geometry.coreGeometry))!!
        } catch (ex: Throwable) {
            // Null here covers bad input geometry, a spatial reference mismatch and a null
            // conversion alike.
            null
        }

    /**
     * Constructs the [Polygon] that contains all points within the specified maximum distance of an input
     * geometry.
     * Returns null if an exception is thrown during operation execution, like when the GeodeticCurveType
     * is not available or when the geometry cannot be buffered.
     *
     * The [Polygon] is constructed so that the shortest distance between the [Polygon] and input geometry is
     * the specified distance value.  In the case of a point input the [Polygon] always creates an
     * approximate circle.
     *
     * The maxDeviation parameter is used to limit the segment size in the result [Polygon].
     *
     * Note: The buffer operation always uses the input geometry's SR as the output [Polygon] SR
     *
     * @param geometry the geometry to buffer. This can be any geometry containing Point, Multipoint,
     * Polyline, or Polygon.
     * @param distance the buffer distance. NaN is treated as zero. If negative, the buffer
     * will contain the points that are less than the absolute value of distance from geometry.
     * @param distanceUnit the [LinearUnit] for the distance parameter. If null, then the unit used is the same
     * unit as the spatial reference of the input geometry.
     * @param maxDeviation the maximum deviation of the result.
     * @param curveType [GeodeticCurveType]
     * @return the resulting buffer [Polygon].
     */
    public fun bufferGeodeticOrNull(
        geometry: Geometry,
        distance: Double,
        distanceUnit: LinearUnit?,
        maxDeviation: Double,
        curveType: GeodeticCurveType
    ): Polygon? =
        try {
            // Only NaN is rewritten before the call. A negative distance goes to the core
            // unchanged, and so does an infinite one. For example, a distance of NaN buffers like
            // 0.0, while -5.0 stays -5.0. A null distanceUnit is forwarded as null, and
            // maxDeviation is passed through without any NaN check.
            Polygon.Factory.convertToPublic(
                CoreGeometryEngine.bufferGeodetic(
                    geometry.coreGeometry,
                    if (distance.isNaN()) 0.0 else distance, // if specified as NaN, use zero for core API
                    distanceUnit?.coreLinearUnit,
                    maxDeviation, curveType.coreGeodeticCurveType
                )
            )!!
        } catch (ex: Throwable) {
            // An unavailable curve type, an unbufferable geometry and a null conversion all return
            // null, with no way to tell them apart.
            null
        }

    /**
     * Constructs the polygon that contains all points within the specified distance of an input
     * geometry.
     * Returns null if an exception is thrown during operation execution, such as when the geometry
     * cannot be buffered.
     *
     * The polygon is constructed so that the shortest distance between the polygon and input
     * geometry is the specified distance value.  In the case of a point input the polygon always
     * creates an approximate circle.
     *
     * Note: The buffer operation always uses the input geometry spatial reference as the output
     * polygon spatial reference
     *
     * @param geometry the geometry to buffer. This can be any geometry containing [Point], [Multipoint],
     * [Polyline], or [Polygon].
     * @param distance the buffer distance. NaN is treated as zero. If negative, the buffer
     * will contain the points that are less than the absolute value of distance from geometry.
     * @return the resulting buffer [Polygon].
     */
    public fun bufferOrNull(geometry: Geometry, distance: Double): Polygon? =
        try {
            // NaN is mapped to 0.0, so bufferOrNull(g, Double.NaN) is handled as bufferOrNull(g,
            // 0.0). Any other value, including a negative one, is passed through as is.
            Polygon.Factory.convertToPublic(
                CoreGeometryEngine.buffer(
                    geometry.coreGeometry,
                    if (distance.isNaN()) 0.0 else distance // if specified as NaN, use zero for core API
                )
            )!!
        } catch (ex: Throwable) {
            null
        }

    /**
     * Returns the portion of the geometry that intersects the [Envelope] or null if the
     * operation fails.
     * Points falling outside the [Envelope] are excluded. Their attributes are not included in the
     * clipped result. Only the top-level [Polygon]s that fall within a Multipolygon are returned.
     * Polygon holes that lie inside the area are retained.
     *
     * @param geometry the geometry to clip. It is possible to clip geometries with different spatial
     * references but clip will not be performed when one of the geometries defines a projection which
     * is not supported by the other geometry spatial reference.
     * @param envelope Rectangular region to use in the clip operation
     * @return the portion of the geometry that intersects the [Envelope].
     */
    public fun clipOrNull(geometry: Geometry, envelope: Envelope): Geometry? =
        try {
            // Clipping geometries in different spatial references is attempted. An unsupported
            // projection pairing surfaces as a core failure, which the catch turns into null.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.clip(geometry.coreGeometry, envelope.coreEnvelope))!!
        } catch (ex: Throwable) {
            null
        }

    /**
     * Tests if geometry1 completely contains geometry2 (without common boundary points).
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return true if the first geometry completely contains the second
     */
    public fun contains(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.contains(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Returns the convex hull of the input geometry, or null if the operation fails. The convex
     * hull of a geometry is the minimal convex geometry enclosing all the input geometry's points.
     *
     * @param geometry containing one or more points
     * @return the convex hull, or null if it cannot be created from the geometry.
     */
    public fun convexHullOrNull(geometry: Geometry): Geometry? =
        try {
            // A geometry from which no hull can be built gives null through either the `!!` or a
            // core exception.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.convexHull(geometry.coreGeometry))!!
        } catch (ex: Throwable) {
            null
        }

    /**
     * Constructs a point on a [Polyline] at the specified distance from the beginning of the
     * [Polyline], or null if the operation fails.
     *
     * @param polyline the polyline to place the point on.
     * @param distance distance of the location along the [Polyline] from the start. Distance is
     * measured in linear units of the spatial reference. NaN is treated as zero.
     * @return point at the specified distance from the beginning of the polyline.
     */
    public fun createPointAlongOrNull(polyline: Polyline, distance: Double): Point? =
        try {
            // The NaN check makes a NaN distance place the point at the start of the polyline, the
            // same as 0.0. Negative or over-length distances are not clamped here.
            Point.Factory.convertToPublic(
                CoreGeometryEngine.createPointAlong(
                    polyline.corePolyline,
                    if (distance.isNaN()) 0.0 else distance // if specified as NaN, use zero for the core API
                )
            )!!
        } catch (ex: Throwable) {
            null
        }

    /**
     * Creates a new geometry by replacing the M value in an existing geometry with a
     * specified value.
     *
     * If the specified M value is null, the M value is removed from the geometry.
     * Otherwise, the result is a geometry with the specified M value.
     *
     * @param geometry the geometry to change the M of.
     * @param m the desired M-value or null.
     * @return a geometry with the new M value.
     */
    public fun <T : Geometry> createWithM(geometry: T, m: Double?): T =
        Geometry.Factory.convertToPublic(
                if (m == null) CoreGeometryEngine.removeM(geometry.coreGeometry)
                else CoreGeometryEngine.setM(geometry.coreGeometry, m)
                )!! as T

    /**
     * Creates a new geometry by replacing the Z value in an existing geometry with a
     * specified z value.
     *
     * If the specified Z value is null, the Z value is removed from the geometry.
     * Otherwise, the result is a geometry with the specified Z value.
     *
     * @param geometry the geometry to change the Z of.
     * @param z the desired Z-value or null.
     * @return a geometry with the new Z value.
     */
    public fun <T : Geometry> createWithZ(geometry: T, z: Double?): T =
        Geometry.Factory.convertToPublic(
                if (z == null) CoreGeometryEngine.removeZ(geometry.coreGeometry)
                else CoreGeometryEngine.setZ(geometry.coreGeometry, z)
                )!! as T

    /**
     * Creates a new geometry by replacing the Z and M values in an existing geometry with
     * specified z and m values.
     *
     * A null Z or M value removes that value from the geometry; a non-null value replaces it.
     *
     * @param geometry the geometry to change the Z and M values of.
     * @param z the desired Z-value or null.
     * @param m the desired M-value or null.
     * @return a geometry with the new Z and m values.
     */
    public fun <T : Geometry> createWithZAndM(geometry: T, z: Double?, m: Double?): T =
        Geometry.Factory.convertToPublic(
                when {
                    // The four branches cover every combination of null and non-null, so the else
                    // below is never taken. It is there only because a `when` without a subject
                    // must have an else to be used as an expression. When both values are null, a
                    // single core call strips Z and M together.
                    z == null && m == null -> CoreGeometryEngine.removeZAndM(geometry.coreGeometry)
                    // Z is removed first and M is then set on the stripped copy. The result has no
                    // Z and carries M equal to m. The `m != null` test smart-casts m to Double for
                    // setM.
                    z == null && m != null -> CoreGeometryEngine.setM(CoreGeometryEngine.removeZ(geometry.coreGeometry), m)
                    // This mirrors the branch above: M is stripped first, then Z is set. The
                    // result keeps a Z equal to z and has no M.
                    z != null && m == null -> CoreGeometryEngine.setZ(CoreGeometryEngine.removeM(geometry.coreGeometry), z)
                    // Both values are non-null, so one core call replaces Z and M together instead
                    // of chaining two.
                    z != null && m != null -> CoreGeometryEngine.setZAndM(geometry.coreGeometry, z, m)
                    else -> throw IllegalArgumentException("Parameters cannot be neither null nor not null")
                }
                )!! as T

    /**
     * The crosses method returns true if a polyline crosses a polygon, a multipoint crosses a polygon,
     * or a multipoint crosses a polyline. Provided specifically for the case of polyline/polygon
     * crossing.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return true if the first geometry crosses the second
     */
    public fun crosses(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.crosses(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Returns a copy of the geometry, or null if the operation fails, with new geodetic vertices
     * added along each segment, so the distance between any two added vertices doesn't exceed the
     * value specified by maxSegmentLength. If the input geometry contains z values, the newly created
     * points contain interpolated z values on each segment.
     *
     * @param geometry supports [Polyline] and [Polygon].
     * @param maxSegmentLength the maximum spacing required between vertices.
     * @param lengthUnit the unit of the maximum length for segment size. If null, then the unit is the
     * same as the spatial reference unit of maxSegmentLength.
     * @param curveType the type of the geodetic curve to use as interpolation between two vertices.
     * @return a new copy of geometry with additional vertices
     */
    public fun densifyGeodeticOrNull(
        geometry: Geometry,
        maxSegmentLength: Double,
        lengthUnit: LinearUnit?,
        curveType: GeodeticCurveType
    ): Geometry? =
        try {
            // A null lengthUnit is forwarded as null. maxSegmentLength gets no NaN rewrite, unlike
            // the distance parameters elsewhere, so a NaN value is handled, or rejected, by the
            // core.
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.densifyGeodetic(
                    geometry.coreGeometry,
                    maxSegmentLength,
                    lengthUnit?.coreLinearUnit,
                    curveType.coreGeodeticCurveType
                )
            )!!
        } catch (ignore: Throwable) {
            // Unsupported geometry types, such as Point, and invalid segment lengths are expected
            // to surface here as null.
            null
        }

    /**
     * Returns a copy of geometry, or null if the operation fails, with new vertices added along each
     * segment, so the distance between any two added vertices doesn't exceed the value specified by
     * the maxSegmentLength. If the input geometry contains z values, the newly created points contain
     * interpolated Z values on each segment.
     *
     * @param geometry supports [Multipoint], [Polyline], [Polygon], and [Envelope].
     * @param maxSegmentLength the maximum spacing required between vertices. For geodesic
     * densification use [densifyGeodeticOrNull].
     * @return a new copy of geometry with additional vertices. null if the operation fails.
     */
    public fun densifyOrNull(
        geometry: Geometry,
        maxSegmentLength: Double
    ): Geometry? =
        try {
            // maxSegmentLength is passed unchanged. A zero, negative or NaN value is left for the
            // core to reject, and a rejection becomes null through the catch.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.densify(geometry.coreGeometry, maxSegmentLength))!!
        } catch (ex: Throwable) {
            null
        }

    /**
     * Returns the portion of the first geometry that does not intersect the second geometry, or null
     * if the operation fails.
     *
     * @param geometry1 the geometry to subtract from.
     * @param geometry2 the geometry to be subtracted.
     * @return the portion of geometry1 that falls outside of geometry2.
     */
    public fun differenceOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? =
        try {
            // The argument order matters. The result is geometry1 minus geometry2, so swapping the
            // arguments gives a different geometry.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.difference(geometry1.coreGeometry, geometry2.coreGeometry))!!
        } catch (ex: Throwable) {
            null
        }

    /**
     * The disjoint method tests if the strict interiors of a geometry have no points in common with
     * the strict interiors of other geometry, and the boundary of one geometry may intersect other
     * geometries.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return true if the first geometry is disjoint from the second
     */
    public fun disjoint(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.disjoint(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Calculates the geodetic distance between two points and the following azimuths:
     * -  Azimuth at the first point in direction to the second point.
     * -  Azimuth at the second point in direction to the first point.
     *
     * @param point1 The first point.
     * @param point2 The second point.
     * @param distanceUnit The unit used for the returned distance
     * @param azimuthUnit The azimuth unit of the forwardAzimuth and reverseAzimuth.
     * @param curveType The type of the geodetic curve to use.
     * @return [GeodeticDistanceResult] The object that contains the distance and azimuths of the
     * resulting geodesic curve, or null if the operation fails
     */
    public fun distanceGeodeticOrNull(
        point1: Point,
        point2: Point,
        distanceUnit: LinearUnit?,
        azimuthUnit: AngularUnit?,
        curveType: GeodeticCurveType
    ): GeodeticDistanceResult? =
        try {
            // Null units are forwarded as null through safe calls. A null conversion result is
            // still turned into an exception by `!!` and reported as null.
            GeodeticDistanceResult.Factory.convertToPublic(
                CoreGeometryEngine.distanceGeodetic(
                    point1.corePoint,
                    point2.corePoint,
                    distanceUnit?.coreLinearUnit,
                    azimuthUnit?.coreAngularUnit,
                    curveType.coreGeodeticCurveType
                )
            )!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Returns the shortest distance between two geometries or null on failure.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return the shortest distance between the first and second geometries in the spatial reference's linear unit
     */
    public fun distanceOrNull(geometry1: Geometry, geometry2: Geometry): Double? =
        try {
            // This has no `!!` because the core returns a Double directly. Null here therefore
            // only ever means the core call threw.
            CoreGeometryEngine.distance(geometry1.coreGeometry, geometry2.coreGeometry)
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Generates a geodesic ellipse or circle based on a set of parameters, or returns null if the
     * operation fails.
     * See [GeodesicEllipseParameters] for details about how the geodesic ellipse can be parameterized.
     *
     * @param parameters An object encapsulating all the parameters needed to specify a
     * geodesic ellipse
     * @return The generated geodesic ellipse or circle
     */
    public fun ellipseGeodesicOrNull(parameters: GeodesicEllipseParameters): Geometry? =
        try {
            // Every parameter validation happens in the core. Invalid ellipse parameters come back
            // as null rather than as an exception.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.ellipseGeodesic(parameters.coreGeodesicEllipseParameters))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Determines if this geometry is spatially equivalent to the other geometry.
     *
     * @param geometry1 the geometry to test
     * @param geometry2 the geometry to test
     * @return true if geometry1 is spatially equivalent to geometry2.
     */
    public fun equals(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.equals(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Attempts to extend the target Polyline by the extender Polyline.
     *
     * @param polyline the geometry to extend
     * @param extender the polyline to extend to
     * @param extendOptions the options used to specify the Polyline's end to extend
     * @return a copy of polyline extended with the restrictions specified in extendOptions
     */
    public fun extend(
        polyline: Polyline,
        extender: Polyline,
        extendOptions: Set<GeometryExtendOptions>
    ): Polyline? =
        Polyline.Factory.convertToPublic(
            CoreGeometryEngine.extend(
                polyline.corePolyline,
                extender.corePolyline,
                extendOptions.getCoreGeometryExtendOptions()
            )
        )

    /**
     * Returns a number between zero and one representing how far along a certain point lies within a
     * Polyline. The point has to lie on the Polyline (as vertex or somewhere along a
     * segment), within the given tolerance.
     *
     * @param line A general polyline geometry representing an open Polyline
     * @param point A point on the polyline
     * @param tolerance A tolerance (in map units) specifying where to place the closest location
     * @return Returns a value between 0.0 and 1.0
     */
    public fun fractionAlong(line: Polyline, point: Point, tolerance: Double): Double =
        CoreGeometryEngine.fractionAlong(line.corePolyline, point.corePoint, tolerance)

    /**
     * Generalizes the geometry using a specified maximum deviation, or returns null if the
     * operation fails.
     *
     * @param geometry the geometry to generalize.
     * @param maxDeviation the maximum deviation of the resulting geometry from the input.
     * @param removeDegenerateParts specifies whether or not to remove degenerate geometries: parts of
     * geometry that have no size.
     * @return a generalized geometry, or null if it cannot be created.
     */
    public fun generalizeOrNull(geometry: Geometry, maxDeviation: Double, removeDegenerateParts: Boolean): Geometry? =
        try {
            // removeDegenerateParts and maxDeviation are forwarded unchanged. Neither is validated
            // before the core call.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.generalize(geometry.coreGeometry, maxDeviation, removeDegenerateParts))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Constructs the intersection of the two input geometries, or returns null if the operation fails.
     *
     * Different dimension inputs are supported. The result has the lower dimension of the two
     * inputs. For example, [Polygon] intersect [Polyline]=[Polyline].
     *
     * If the two input geometries are of the same dimension, the resulting geometry holds the areas
     * they both share. If the inputs are of different dimensions, the intersection consists of
     * the parts (elements) of the lower dimension geometry that intersect the higher dimension
     * geometry.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return a geometry representing the intersection of the two input geometries.
     * @see tryIntersections
     */
    public fun intersectionOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? =
        try {
            // This returns a single geometry of the lower input dimension. Use tryIntersections to
            // get the individual pieces as a list.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.intersection(geometry1.coreGeometry, geometry2.coreGeometry))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Tests whether the two input geometries intersect each other. Returns true if the
     * two geometries intersect.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return true if the first geometry intersects the second
     */
    public fun intersects(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.intersects(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Returns whether the geometry is simple. A simple geometry is defined in the OGC simple
     * features specification.
     * Use [simplifyOrNull] to make a geometry simple.
     *
     * @param geometry the geometry
     * @return true if the input geometry is simple
     */
    public fun isSimple(geometry: Geometry): Boolean =
        CoreGeometryEngine.isSimple(geometry.coreGeometry)

    /**
     * Constructs a label point for the Polygon, or returns null if the operation fails.
     *
     * @param polygon the polygon to place the label point in
     * @return the label point of the polygon
     */
    public fun labelPointOrNull(polygon: Polygon): Point? =
        try {
            // Only the polygon's core object is passed. Any failure, including a null conversion,
            // yields null.
            Point.Factory.convertToPublic(CoreGeometryEngine.labelPoint(polygon.corePolygon))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Returns the 2D length of the geometry including all its parts in the spatial reference linear
     * unit.
     *
     * @param geometry the geometry to measure
     * @return length of the geometry.
     */
    public fun length(geometry: Geometry): Double =
        CoreGeometryEngine.length(geometry.coreGeometry)

    /**
     * Returns the geodetic length of the input geometry (all its parts).
     *
     * @param geometry a general geometry representing a geometry such as a PolyLine or Polygon
     * @param lengthUnit preferred linear unit for the returned geodetic length. If null, the unit
     * from the spatial reference of the geometry is used.
     * @param curveType indicate the type of the geodetic curve to use
     * @return length of the geometry.
     */
    public fun lengthGeodetic(geometry: Geometry, lengthUnit: LinearUnit?, curveType: GeodeticCurveType): Double =
        CoreGeometryEngine.lengthGeodetic(geometry.coreGeometry, lengthUnit?.coreLinearUnit, curveType.coreGeodeticCurveType)

    /**
     * Finds the closest coordinate to the query point on any of the input geometry's segments.
     * For input multipoint geometry, finds the closest coordinate to the query point on any of the
     * input geometry's points.
     *
     * @param geometry the geometry.
     * @param point the query point.
     * @return The proximity result is set to the closest coordinate to the query point on any of the
     * input geometry's segments.
     */
    public fun nearestCoordinate(geometry: Geometry, point: Point): ProximityResult? =
        ProximityResult.Factory.convertToPublic(CoreGeometryEngine.nearestCoordinate(geometry.coreGeometry, point.corePoint))

    /**
     * Returns a [ProximityResult] with the closest point on the geometry from the query point
     * based on the deviation and unit parameters.
     *
     * @param geometry the geometry.
     * @param point the query point to use as reference.
     * @param maxDeviation the maximum deviation of the result from the input.
     * @param deviationUnit the linear unit to use for the maxDeviation parameter.
     * @return the ProximityResult containing the point with the smallest geodetic distance to the
     * query point.
     */
    public fun nearestCoordinateGeodetic(
        geometry: Geometry,
        point: Point,
        maxDeviation: Double,
        deviationUnit: LinearUnit?
    ): ProximityResult? =
        ProximityResult.Factory.convertToPublic(CoreGeometryEngine.nearestCoordinateGeodetic(geometry.coreGeometry, point.corePoint, maxDeviation, deviationUnit?.coreLinearUnit))

    /**
     * Finds the closest vertex or coordinate of the input geometry to the query point.
     *
     * @param geometry the geometry
     * @param point the query point.
     * @return the proximity result is set to the closest vertex of the geometry.
     */
    public fun nearestVertex(geometry: Geometry, point: Point): ProximityResult? =
        ProximityResult.Factory.convertToPublic(CoreGeometryEngine.nearestVertex(geometry.coreGeometry, point.corePoint))

    /**
     * Normalizes a geometry across the central meridian.
     *
     * @param geometry supports [Polyline] and [Polygon].
     * @return The normalized geometry.
     */
    public fun normalizeCentralMeridian(geometry: Geometry): Geometry? =
        Geometry.Factory.convertToPublic(CoreGeometryEngine.normalizeCentralMeridian(geometry.coreGeometry))

    /**
     * Constructs a geometry that is made up of the geometry passed into it offset by a specified
     * distance, or returns null if the operation fails.
     *
     * @param geometry Input geometry to be offset.
     * @param distance Sets the offset distance from the input geometry. NaN is treated as zero.
     * @param offsetType Defines how offset lines connect.
     * @param bevelRatio Limits spike lengths based on this ratio of the offset distance.
     * @param flattenError Limits how much the result can deviate from the true calculated result.
     * @return The offset geometry of the input geometry.
     */
    public fun offsetOrNull(
        geometry: Geometry,
        distance: Double,
        offsetType: GeometryOffsetType,
        bevelRatio: Double,
        flattenError: Double
    ): Geometry? =
        try {
            // Only distance is guarded against NaN, which becomes 0.0. bevelRatio and flattenError
            // reach the core exactly as given.
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.offset(
                    geometry.coreGeometry,
                    if (distance.isNaN()) 0.0 else distance,
                    offsetType.coreGeometryOffsetType,
                    bevelRatio,
                    flattenError
                )
            )!!
        } catch (ignore: Throwable) {
            // Any failure, including an unsupported offsetType for the geometry, collapses to
            // null.
            null
        }

    /**
     * The overlaps method returns true if the strict interior of a geometry (point set intersection)
     * intersects the strict interior of other geometry and the intersection set is of the same
     * topological dimensions as the source geometries.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return true when the geometry1 overlaps geometry2
     */
    public fun overlaps(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.overlaps(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Reshapes a multipart geometry using the reshaper provided.
     *
     * @param geometry the geometry to be reshaped.
     * @param reshaper the polyline used to reshape the geometry.
     * @return the reshaped geometry
     */
    public fun reshape(geometry: Multipart, reshaper: Polyline): Multipart? =
        Multipart.Factory.convertToPublic(CoreGeometryEngine.reshape(geometry.coreMultipart, reshaper.corePolyline))

    /**
     * Generates a geodesic sector (or pie slice, pie wedge, circular sector) based on a set of
     * parameters, or returns null if the operation fails.
     * See [GeodesicSectorParameters] for details about how the geodesic sector can be parameterized.
     *
     * @param parameters An object encapsulating all the parameters needed to specify a
     * geodesic sector
     * @return The generated geodesic sector
     */
    public fun sectorGeodesicOrNull(parameters: GeodesicSectorParameters): Geometry? =
        try {
            Geometry.Factory.convertToPublic(CoreGeometryEngine.sectorGeodesic(parameters.coreGeodesicSectorParameters))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Simplify manipulates a geometry to make its definition topologically legal, or returns null if
     * the operation fails.
     *
     * @param geometry the geometry to be made topologically consistent.
     * @return a simplified geometry that is topologically correct, or null if the geometry cannot be
     * simplified.
     */
    public fun <T : Geometry> simplifyOrNull(geometry: T): T? =
        try {
            // The cast is unchecked under erasure. The simplified geometry is assumed to keep the
            // concrete type of the input.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.simplify(geometry.coreGeometry))!! as T?
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Returns the parts of the two geometries that do not overlap each other, or null if the
     * operation fails.
     *
     * @param geometry1 the first geometry.
     * @param geometry2 the second geometry.
     * @return the symmetric difference
     */
    public fun symmetricDifferenceOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? =
        try {
            // Unlike difference, the result is the same whichever order the two geometries are
            // passed in.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.symmetricDifference(geometry1.coreGeometry, geometry2.coreGeometry))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * The touches method returns true if the geometries have at least one point in common, but
     * their interiors do not intersect.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return true if a geometry1 touches a geometry2
     */
    public fun touches(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.touches(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Creates [Polygon] geometries by extending the existing input polygons using the input polylines
     * as extensions. Returns an empty list if the operation fails.
     *
     * @param existingBoundaries geometries of the existing polygons.
     * @param newBoundaries geometries of the input polylines describing the new boundaries.
     * @return the resulting polygons.
     */
    public fun tryAutoComplete(existingBoundaries: Iterable<Polygon>, newBoundaries: Iterable<Polyline>): List<Polygon> =
        try {
            // Both inputs are packed as GEOMETRY vectors even though one holds polygons and the
            // other polylines. The element type describes the base geometry type, not the
            // subclass.
            CoreGeometryEngine.autoComplete(
                existingBoundaries.createCoreVector(CoreElementType.GEOMETRY),
                newBoundaries.createCoreVector(CoreElementType.GEOMETRY)
            ).convertToPublic()
        } catch (ignore: Throwable) {
            // An empty list serves both as the failure result and as a possible genuine result.
            // Callers cannot distinguish the two.
            emptyList()
        }

    /**
     * Constructs buffer polygons for each input geometry, using the distance at
     * the same index as the input geometry.
     * Returns an empty list if an exception is thrown during operation execution.
     * If unionResult is true, a single polygon may be returned. Otherwise, a result is returned
     * for each input geometry.
     *
     * @param geometries geometries to buffer.
     * @param distances Buffer radii in map units.
     * @param unionResult true if the buffers should be unioned together, false if the buffers
     * should be preserved as individual elements
     * @return the buffer polygons.
     */
    public fun tryBuffer(geometries: Iterable<Geometry>, distances: Iterable<Double>, unionResult: Boolean): List<Polygon> =
        try {
            // Distances are packed as FLOAT64 and paired with geometries by index. Unlike
            // bufferOrNull, NaN entries in distances are not rewritten to 0.0 before reaching the
            // core.
            CoreGeometryEngine.bufferCollection(
                    geometries.createCoreVector(CoreElementType.GEOMETRY),
                    distances.createCoreVector(CoreElementType.FLOAT64),
                    unionResult
                ).convertToPublic()
        } catch (ignore: Throwable) {
            // A failure while building either vector also lands here, because both vectors are
            // created inside the try.
            emptyList()
        }

    /**
     * Constructs geodetic buffer polygons for each input geometry, using the distance at
     * the same index as the input geometry. Returns an empty list if the operation fails.
     *
     * If unionResult is true, a single polygon may be returned. Otherwise, a result is returned
     * for each input geometry.
     *
     * @param geometries geometries to buffer.
     * @param distances Buffer radii.
     * @param distanceUnit LinearUnit for the distance parameter. If null, then the unit used is
     * the same unit as the SR of the input geometry.
     * @param maxDeviation the maximum deviation between the true buffer curve and the output geometry.
     * @param curveType The type of the geodetic curve to use.
     * @param unionResult true if the buffers should be unioned together, false if the buffers
     * should be preserved as individual elements
     * @return The buffer polygons.
     */
    public fun tryBufferGeodetic(
        geometries: Iterable<Geometry>,
        distances: Iterable<Double>,
        distanceUnit: LinearUnit?,
        maxDeviation: Double,
        curveType: GeodeticCurveType,
        unionResult: Boolean
    ): List<Polygon> =
        try {
            // As in tryBuffer, the distances are forwarded without a NaN rewrite. A null
            // distanceUnit is forwarded as null.
            CoreGeometryEngine.bufferGeodeticCollection(
                    geometries.createCoreVector(CoreElementType.GEOMETRY),
                    distances.createCoreVector(CoreElementType.FLOAT64),
                    distanceUnit?.coreLinearUnit,
                    maxDeviation,
                    curveType.coreGeodeticCurveType,
                    unionResult
                ).convertToPublic()
        } catch (ignore: Throwable) {
            emptyList()
        }

    /**
     * Creates geometries that are the convex hulls of the input geometries. Returns an empty list
     * if the operation fails.
     *
     * @param geometries input geometries.
     * @param merge true if the input geometries should be merged so that a single convex hull is
     * returned, false if each input geometry should have its own convex hull.
     * @return the convex hulls.
     */
    public fun tryConvexHull(geometries: Iterable<Geometry>, merge: Boolean): List<Geometry> =
        try {
            // With merge set to true, the core produces one hull for all inputs. With false, it is
            // expected to produce one hull per input geometry.
            CoreGeometryEngine.convexHullCollection(
                    geometries.createCoreVector(CoreElementType.GEOMETRY),
                    merge
                ).convertToPublic()
        } catch (ignore: Throwable) {
            emptyList()
        }

    /**
     * Cuts the geometry into pieces with the cutter. Returns an empty list if the operation fails.
     *
     * @param geometry input geometry target
     * @param cutter polyline for cutting the target
     * @return the pieces of the input geometry after it has been cut.
     */
    public fun tryCut(geometry: Geometry, cutter: Polyline): List<Geometry> =
        try {
            // The target geometry is passed as a general geometry, while the cutter must be a
            // Polyline, as the parameter type enforces.
            CoreGeometryEngine.cut(geometry.coreGeometry, cutter.corePolyline).convertToPublic()
        } catch (ignore: Throwable) {
            emptyList()
        }

    /**
     * Constructs the intersections of one geometry against another. Returns an empty list if the
     * operation fails.
     *
     * @param geometry1 the first geometry
     * @param geometry2 the second geometry
     * @return Geometries that represent the intersections of the two input geometries.
     * @see [intersectionOrNull]
     */
    public fun tryIntersections(geometry1: Geometry, geometry2: Geometry): List<Geometry> =
        try {
            // This returns separate pieces, whereas intersectionOrNull returns one combined
            // geometry.
            CoreGeometryEngine.intersections(geometry1.coreGeometry, geometry2.coreGeometry).convertToPublic()
        } catch (ignore: Throwable) {
            emptyList()
        }

    /**
     * Moves all the points by the distance in an azimuth direction. Returns an empty list if the
     * operation fails.
     *
     * @param pointCollection the points
     * @param distance the distance across the surface of the geoid. NaN is treated as zero.
     * @param distanceUnit the linear unit in which distance is measured
     * @param azimuth the azimuth angle
     * @param azimuthUnit the angular unit in which azimuth is measured
     * @param curveType the pathway for measurements
     * @return the moved points
     */
    public fun tryMoveGeodetic(
        pointCollection: Iterable<Point>,
        distance: Double,
        distanceUnit: LinearUnit?,
        azimuth: Double,
        azimuthUnit: AngularUnit?,
        curveType: GeodeticCurveType
    ): List<Point> =
        try {
            // Points are packed with the GEOMETRY element type. Only distance is rewritten for
            // NaN. A NaN azimuth is passed through unchanged.
            CoreGeometryEngine.moveGeodetic(
                    pointCollection.createCoreVector(CoreElementType.GEOMETRY),
                    if (distance.isNaN()) 0.0 else distance,
                    distanceUnit?.coreLinearUnit,
                    azimuth,
                    azimuthUnit?.coreAngularUnit,
                    curveType.coreGeodeticCurveType
                ).convertToPublic()
        } catch (ignore: Throwable) {
            // A failure while moving any point discards the whole batch, leaving an empty list and
            // no partial results.
            emptyList()
        }

    /**
     * Creates a geometry that is the union of the two input geometries.
     *
     * @param geometry1 geometry to union with geometry2.
     * @param geometry2 geometry to union with geometry1.
     * @return A geometry that is the union of the two input geometries.
     */
    public fun union(geometry1: Geometry, geometry2: Geometry): Geometry? =
        Geometry.Factory.convertToPublic(CoreGeometryEngine.union(geometry1.coreGeometry, geometry2.coreGeometry))

    /**
     * Creates a geometry that is the union of the input geometries, or null if the operation fails.
     *
     * @param geometries the geometries to union.
     * @return Geometry that is the union of the input geometries.
     */
    public fun unionOrNull(geometries: Iterable<Geometry>): Geometry? =
        try {
            // As with combineExtentsOrNull on a collection, a failure while building the vector or
            // running the union returns null.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.unionCollection(geometries.createCoreVector(CoreElementType.GEOMETRY)))!!
        } catch (ignore: Throwable) {
            null
        }

    /**
     * Determines if geometry1 is completely inside geometry2 (with common boundary points).
     *
     * @param geometry1 the geometry to test if it is within geometry2
     * @param geometry2 the geometry to test geometry1 against
     * @return true if geometry1 is entirely contained by geometry2
     */
    public fun within(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.within(geometry1.coreGeometry, geometry2.coreGeometry)
}
