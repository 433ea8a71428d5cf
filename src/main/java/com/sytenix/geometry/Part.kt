package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A part of a multipart polygon or polyline.
 */
public class Part internal constructor(
    internal val coreImmutablePart: CoreImmutablePart) :
    AbstractList<Segment>() {

    /**
     * Cache for the end point, filled on first read. A null conversion result is not stored, so it
     * is fetched again on every later read.
     */
    private var _endPoint: Point? = null
    private var _spatialReference: SpatialReference? = null
    private var _startPoint: Point? = null

    /**
     * The list is made of segments, so size counts segments, not points. The core count is
     * narrowed to Int.
     */
    public override val size: Int
        get() = coreImmutablePart.segmentCount.toInt()

    /**
     * The part's end point.
     */
    public val endPoint: Point?
        get() = _endPoint ?: Point.Factory.convertToPublic(coreImmutablePart.endPoint).also {
            _endPoint = it
        }

    /**
     * Gets the end point index of the segment at index [segmentIndex], or -1 if the index is out of bounds.
     */
    public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int {
        // An out-of-range index gives -1 instead of an exception. Only IndexOutOfBoundsException
        // is caught; any other failure still propagates.
        return try {
            coreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex).toInt()
        } catch (e: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * Whether this part includes any segments that are curves.
     */
    public val hasCurves: Boolean
        get() = coreImmutablePart.hasCurves

    /**
     * Returns the [Point] that represents the vertex at index [pointIndex].
     */
    public fun getPoint(pointIndex: Int): Point {
        // Throws NullPointerException if the core point converts to null.
        return Point.Factory.convertToPublic(coreImmutablePart.getPoint(pointIndex))!!
    }

    /**
     * The total number of [Point] objects in the [Part].
     */
    public fun getPointCount(): Int {
        return coreImmutablePart.pointCount.toInt()
    }

    /**
     * The total number of [Segment] objects in the [Part].
     */
    public fun getSegmentCount(): Int {
        return coreImmutablePart.segmentCount.toInt()
    }

    /**
     * Gets the segment index of the segment ending at index [pointIndex], or -1 if the index is out of bounds.
     */
    public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int {
        return try {
            coreImmutablePart.getSegmentIndexFromEndPointIndex(pointIndex).toInt()
        } catch (e: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * Gets the segment index of the segment starting at index [pointIndex], or -1 if the index is out of bounds.
     */
    public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int {
        return try {
            coreImmutablePart.getSegmentIndexFromStartPointIndex(pointIndex).toInt()
        } catch (e: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * A convenience property returning a read-only list of [Point] objects in this part.
     */
    public val points: Iterable<Point> = object : AbstractList<Point>() {
        // Each access reads through to this part. Point and segment indices are separate ranges,
        // so use getPointCount here and never size.
        override fun get(index: Int): Point = this@Part.getPoint(index)
        override val size: Int
            get() = this@Part.getPointCount()
    }

    /**
     * The spatial reference associated with this part.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreImmutablePart.spatialReference).also {
            _spatialReference = it
        }

    /**
     * The part's start point.
     */
    public val startPoint: Point?
        get() = _startPoint ?: Point.Factory.convertToPublic(coreImmutablePart.startPoint).also {
            _startPoint = it
        }

    /**
     * Gets the start point index of the segment at index [segmentIndex], or -1 if the index is out of bounds.
     */
    public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int {
        return try {
            coreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex).toInt()
        } catch (e: IndexOutOfBoundsException) {
            -1
        }
    }

    /**
     * Returns `true` if the list is empty, `false` otherwise.
     */
    public override fun isEmpty(): Boolean {
        // Emptiness comes from the core part rather than from size == 0.
        return coreImmutablePart.isEmpty
    }

    /**
     * Returns the [Segment] at index [index].
     */
    public override operator fun get(index: Int): Segment {
        // Throws NullPointerException if the core segment converts to null.
        return Segment.Factory.convertToPublic(coreImmutablePart.getSegment(index))!!
    }

    /**
     * An object exposing a [WrappingFactory].
     *
     * This is used internally to convert core objects to their corresponding public objects.
     * You should not need to interact with it in normal usage of the API.
     */
    public object Factory : WrappingFactory<CoreImmutablePart, Part>(::Part)
}
