package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSegment

/**
 * Segment is the base class for all segment types.
 *
 * Segment describes a linear or curved connection between two points in a sequence of points.
 *
 * When looking for more details on a segment's interface, look for curve-specific classes in
 * [com.sytenix.geometry] such as [LineSegment], [CubicBezierSegment] and [EllipticArcSegment].
 */
public sealed class Segment(
    /**
     * Returns the core [CoreSegment] wrapped by this [Segment].
     */
    internal val coreSegment: CoreSegment
) {

    /**
     * Backing field for startPoint. It is filled from the core segment on the first read and
     * reused after that.
     */
    internal lateinit var _startPoint: Point

    internal lateinit var _endPoint: Point

    internal var _spatialReference: SpatialReference? = null

    /**
     * The starting point of this segment.
     */
    public val startPoint: Point
        get() = if (this::_startPoint.isInitialized) _startPoint else {
            // The !! means a null start point from the core segment throws here rather than giving
            // a null property.
            _startPoint = Point.Factory.convertToPublic(coreSegment.startPoint)!!
            _startPoint
        }

    /**
     * The ending point of this segment.
     */
    public val endPoint: Point
        get() = if (this::_endPoint.isInitialized) _endPoint else {
            // The !! means a null end point from the core segment throws here. Once set, the
            // cached value is returned without asking the core again.
            _endPoint = Point.Factory.convertToPublic(coreSegment.endPoint)!!
            _endPoint
        }

    /**
     * Returns true if this segment's [startPoint] and [endPoint] is same.
     */
    public val isClosed: Boolean get() = coreSegment.isClosed

    /**
     * Returns true if this segment is a curve.
     */
    public val isCurve: Boolean get() = coreSegment.isCurve

    /**
     * Returns the [SegmentType] of this segment.
     */
    internal val objectType: SegmentType get() = SegmentType.Factory.convertToPublic(coreSegment.objectType)

    /**
     * Returns the [SpatialReference] of this segment or null.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreSegment.spatialReference).also {
            // Only a non-null result is cached. A segment with no spatial reference asks the core
            // object again on every read.
            _spatialReference = it
        }

    /**
     * Identifies equality by derivation and geometrical equality.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null || other !is Segment -> {
                false
            }
            else -> {
                // Equality compares the wrapped core segments, so two separate wrappers of equal
                // core segments are equal.
                coreSegment == other.coreSegment
            }
        }
    }

    /**
     * Generates a hash code representing the instance of a geometry's data.
     */
    override fun hashCode(): Int {
        // Based on the core hash to stay consistent with equals, which also compares core
        // segments.
        return coreSegment.hash.toInt()
    }

    internal object Factory : SegmentFactory()
}
