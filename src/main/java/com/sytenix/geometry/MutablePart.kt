package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object representing a mutable part of a mutable geometry.
 * The part is a mutable list of its [segments][Segment]; its points are available through [points].
 */
public class MutablePart(
  internal val coreMutablePart: CoreMutablePart
) : AbstractMutableList<Segment>() {

  private var _endPoint: Point? = null
  private var _startPoint: Point? = null
  /**
   * Set by the secondary constructor. A part wrapped through the primary constructor leaves it
   * null until [spatialReference] is first read.
   */
  private var _spatialReference: SpatialReference? = null

  /**
   * Returns an empty mutable part, initialized with a spatial reference.
   *
   * @param spatialReference the base spatial reference to initialize the part
   */
  public constructor(
    spatialReference: SpatialReference? = null
  ) : this(CoreMutablePart(spatialReference?.coreSpatialReference)) {
    _spatialReference = spatialReference
  }

  /**
   * Returns the [SpatialReference] for the part.
   */
  public val spatialReference: SpatialReference?
    get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreMutablePart.spatialReference).also {
      // A null from the core is stored as null, so a later read asks the core again instead of
      // using a cached value.
      _spatialReference = it
    }

  /**
   * A live view of the part's points.
   * This is kept in sync with the actual point data in the part.
   */
  public val points: Iterable<Point> = object : AbstractList<Point>() {
    // No copy is taken. Size and elements are read from the core on every call, so edits made
    // after this view was obtained show up in it.
    override val size: Int get() = pointCount
    override fun get(index: Int): Point = getPoint(index)
  }

  /**
   * Returns the end point of the part.
   * The point is read from the core on every access.
   */
  public val endPoint: Point?
    get() = Point.Factory.convertToPublic(coreMutablePart.endPoint).also {
      _endPoint = it
    }

  /**
   * Returns true if the part has curve segments.
   */
  public val hasCurves: Boolean
    get() = coreMutablePart.hasCurves

  /**
   * Gets the number of points in the part.
   */
  public val pointCount: Int
    get() = coreMutablePart.pointCount.toInt()

  /**
   * Returns the number of segments in the part.
   */
  public val segmentCount: Int
    get() = coreMutablePart.segmentCount.toInt()

  /**
   * Returns the start point of the part.
   * The point is read from the core on every access.
   */
  public val startPoint: Point?
    get() = Point.Factory.convertToPublic(coreMutablePart.startPoint).also {
      _startPoint = it
    }

  /**
   * The list view indexes segments, not points. Use the get*IndexFrom* methods below to map
   * between the two.
   */
  override val size: Int
    get() = segmentCount

  /**
   * AbstractMutableList.add(element) calls this with index == size, so plain appends also go
   * through insertSegment.
   */
  override fun add(index: Int, element: Segment) {
    coreMutablePart.insertSegment(index, element.coreSegment)
  }

  override fun get(index: Int): Segment {
    // The !! turns a null from the factory into a NullPointerException instead of returning a null
    // segment.
    return Segment.Factory.convertToPublic(coreMutablePart.getSegment(index))!!
  }

  override fun removeAt(index: Int): Segment {
    // Read before removal, since afterwards the index names the next segment or is out of range.
    val segmentToRemove = get(index)
    coreMutablePart.removeSegment(index)
    return segmentToRemove
  }

  override fun set(index: Int, element: Segment): Segment {
    // Captured before the replacement so the old segment can be returned.
    val result = get(index)
    coreMutablePart.setSegment(index, element.coreSegment)
    return result
  }

  /**
   * Whether or not the part is empty.
   */
  override fun isEmpty(): Boolean {
    // Answered by the core part, not by comparing size with zero.
    return coreMutablePart.isEmpty
  }

  public companion object {
    /**
     * Create new [MutablePart] with the supplied points.
     *
     * @param points collection of [Point]s
     * @param spatialReference the spatial reference for the points; when null, the
     * spatial reference of the first point is used
     */
    public fun createWithPoints(
      points: Iterable<Point>,
      spatialReference: SpatialReference? = null
    ): MutablePart {
      // When spatialReference is null, points is iterated twice (here and in forEach), so it must
      // support being iterated more than once. With no points and no spatialReference, the part
      // gets a null spatial reference.
      val part = MutablePart(spatialReference ?: points.firstOrNull()?.spatialReference)
      points.forEach {
        part.addPoint(it)
      }
      return part
    }

    /**
     * Create new [MutablePart] with the supplied segments.
     *
     * @param segments collection of [Segment]s
     * @param spatialReference the spatial reference for the segments; when null, the
     * spatial reference of the first segment is used
     */
    public fun createWithSegments(
      segments: Iterable<Segment>,
      spatialReference: SpatialReference? = null
    ): MutablePart {
      val part = MutablePart(spatialReference ?: segments.firstOrNull()?.spatialReference)
      segments.forEach {
        // Appends through add(size, it), so the segments keep their input order.
        part.add(it)
      }
      return part
    }
  }

  /**
   * Appends a point to the end of the part.
   *
   * @param x The x-coordinate of the point [Point].
   * @param y The y-coordinate of the point [Point].
   * @see [Point.x], [Point.y]
   */
  public fun addPoint(x: Double, y: Double) {
    coreMutablePart.addPointXY(x, y)
  }

  /**
   * Appends a point to the end of the part.
   *
   * @param x The x-coordinate of the point [Point].
   * @param y The y-coordinate of the point [Point].
   * @param z The z-coordinate of the point [Point].
   * @see [Point.x], [Point.y], [Point.z]
   */
  public fun addPoint(x: Double, y: Double, z: Double) {
    coreMutablePart.addPointXYZ(x, y, z)
  }

  /**
   * Appends a point to the end of the part.
   *
   * @param point The [Point] to add to the part.
   */
  public fun addPoint(point: Point) {
    coreMutablePart.addPoint(point.corePoint)
  }

  /**
   * Appends a collection of points to the end of the part.
   *
   * @param points The Iterable collection of points to add.
   */
  public fun addPoints(points: Iterable<Point>) {
    // pointCount is read once here; each point then goes in at the next index.
    addPoints(pointCount, points)
  }

  /**
   * Insert a collection of points at a given index.
   *
   * @param index The index to insert the points at.
   * @param points The Iterable collection of points to add.
   */
  public fun addPoints(index: Int, points: Iterable<Point>) {
    // Advanced after each insert so the points keep their input order. Inserting [a, b] at 2 puts
    // a at 2 and b at 3; without the increment they would land reversed.
    var insertIndex = index
    points.forEach {
      addPoint(insertIndex, it)
      insertIndex++
    }
  }

  /**
   * Clears the points from the part, leaving it in an empty state.
   */
  override fun clear() {
    // One core call, instead of the inherited clear removing elements one at a time.
    coreMutablePart.removeAll()
  }

  /**
   * Get the end point index into the point collection for a segment index.
   *
   * @param segmentIndex the index of the segment [Segment].
   * @return the end point index; return -1 if the index is out of bounds.
   */
  public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int {
    // Only IndexOutOfBoundsException becomes -1; any other exception from the core propagates. The
    // three lookups below follow the same rule.
    return try {
      coreMutablePart.getEndPointIndexFromSegmentIndex(segmentIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
      -1
    }
  }

  /**
   * Returns the point at the given index.
   *
   * @param pointIndex The index of the point [Point].
   * @return A [Point] object representing the point in the specified index.
   */
  public fun getPoint(pointIndex: Int): Point {
    return Point.Factory.convertToPublic(coreMutablePart.getPoint(pointIndex))!!
  }

  /**
   * Get the segment index for an end point index.
   *
   * @param pointIndex the index of the end point
   * @return the segment index; return -1 if there is no segment index.
   */
  public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int {
    return try {
      coreMutablePart.getSegmentIndexFromEndPointIndex(pointIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
      -1
    }
  }

  /**
   * Get the segment index for a start point index.
   *
   * @param pointIndex the index of the start point.
   * @return the segment index; return -1 if there is no segment index.
   */
  public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int {
    return try {
      coreMutablePart.getSegmentIndexFromStartPointIndex(pointIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
      -1
    }
  }

  /**
   * Get the start point index into the point collection for a segment index.
   *
   * @param segmentIndex the index of the segment [Segment].
   * @return the start point index; return -1 if the index is out of bounds.
   */
  public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int {
    return try {
      coreMutablePart.getStartPointIndexFromSegmentIndex(segmentIndex).toInt()
    } catch (e: IndexOutOfBoundsException) {
      -1
    }
  }

  /**
   * Inserts a point in the specified position.
   *
   * @param index The position the point should be inserted at.
   * @param x The x-coordinate of the point [Point].
   * @param y The y-coordinate of the point [Point].
   * @see [Point.x], [Point.y]
   */
  public fun addPoint(index: Int, x: Double, y: Double) {
    // With an Int first argument this overload wins over addPoint(x, y, z). addPoint(1, 2.0, 3.0)
    // inserts at index 1, while addPoint(1.0, 2.0, 3.0) appends a point with z 3.0.
    coreMutablePart.insertPointXY(index, x, y)
  }

  /**
   * Inserts a point in the specified position.
   *
   * @param index The position the point should be inserted at.
   * @param x The x-coordinate of the point [Point].
   * @param y The y-coordinate of the point [Point].
   * @param z The z-coordinate of the point [Point].
   * @see [Point.x], [Point.y], [Point.z]
   */
  public fun addPoint(index: Int, x: Double, y: Double, z: Double) {
    coreMutablePart.insertPointXYZ(index, x, y, z)
  }

  /**
   * Inserts a point in the specified position.
   *
   * @param index The position the point should be inserted at.
   * @param point The [Point] object representing the point to add.
   * @see [Point]
   */
  public fun addPoint(index: Int, point: Point) {
    coreMutablePart.insertPoint(index, point.corePoint)
  }

  /**
   * Removes the point in the given position.
   *
   * @param pointIndex The position of the point.
   * @return The point [Point] object that was removed from the part.
   */
  public fun removePoint(pointIndex: Int): Point {
    // Read first, since after removal the index names a different point or is out of range.
    val pointToRemove = getPoint(pointIndex)
    coreMutablePart.removePoint(pointIndex)
    return pointToRemove
  }

  /**
   * Replaces the point in the given index.
   *
   * @param pointIndex The point position.
   * @param point The new point which will replace the previous value.
   * @return The previous Point value in the collection
   */
  public fun setPoint(pointIndex: Int, point: Point): Point {
    val result = getPoint(pointIndex)
    coreMutablePart.setPoint(pointIndex, point.corePoint)
    return result
  }

  /**
   * Wraps core parts into [MutablePart] objects.
   */
  public object Factory : WrappingFactory<CoreMutablePart, MutablePart>(::MutablePart)
}
