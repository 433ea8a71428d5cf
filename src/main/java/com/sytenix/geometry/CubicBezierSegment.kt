package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The basic properties of a Cubic Bezier-curve segment.
 */
public class CubicBezierSegment internal constructor(
    internal val coreCubicBezierSegment: CoreCubicBezierSegment,
) : Segment(coreCubicBezierSegment) {

    /**
     * Create a Bezier-curve segment from start point, end point, and two control points.
     *
     * @param startPoint the starting point of the segment.
     * @param controlPoint1 the first control point of the segment.
     * @param controlPoint2 the second control point of the segment.
     * @param endPoint the ending point of the segment.
     * @param spatialReference the associated spatial reference
     */
    public constructor(
        startPoint: Point,
        controlPoint1: Point,
        controlPoint2: Point,
        endPoint: Point,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreCubicBezierSegment(
            startPoint.corePoint,
            controlPoint1.corePoint,
            controlPoint2.corePoint,
            endPoint.corePoint,
            spatialReference?.coreSpatialReference
        )
    ) {
        // Seed the cached wrappers with the caller's own Point and SpatialReference objects, so
        // later reads return these same instances instead of converting new ones from the core
        // segment.
        _startPoint = startPoint
        _controlPoint1 = controlPoint1
        _controlPoint2 = controlPoint2
        _endPoint = endPoint
        _spatialReference = spatialReference
    }

    /**
     * Set either by the public constructor or lazily by the getter below on first read, so a
     * segment wrapped from a core object converts its control point only once.
     */
    private lateinit var _controlPoint1: Point

    /**
     * The first control point.
     */
    public val controlPoint1: Point
        get() = if (::_controlPoint1.isInitialized) _controlPoint1
        else Point.Factory.convertToPublic(coreCubicBezierSegment.controlPoint1)!!
            .also { _controlPoint1 = it }

    private lateinit var _controlPoint2: Point

    /**
     * The second control point.
     */
    public val controlPoint2: Point
        get() = if (::_controlPoint2.isInitialized) _controlPoint2
        else Point.Factory.convertToPublic(coreCubicBezierSegment.controlPoint2)!!
            .also { _controlPoint2 = it }

    /**
     * Wraps through the internal constructor, so the caches start empty and every point is
     * converted from the core segment when first read.
     */
    internal object Factory : WrappingFactory<CoreCubicBezierSegment, CubicBezierSegment>(
        ::CubicBezierSegment
    )
}
