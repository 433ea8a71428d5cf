package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A mutable collection of points, which may have [Z-aware][SpatialReference.hasZ]
 * and [M-aware][SpatialReference.hasM] point geometry.
 */
public class MutablePointCollection(
  internal val coreMutablePointCollection: CoreMutablePointCollection
) : AbstractMutableList<Point>() {

  /**
   * Set by the secondary constructor. Otherwise it is filled from the core on first read of
   * spatialReference.
   */
  private var _spatialReference: SpatialReference? = null

  /**
   * Returns an empty mutable point collection, initialized with a spatial reference.
   */
  public constructor(spatialReference: SpatialReference? = null) : this(
    CoreMutablePointCollection(spatialReference?.coreSpatialReference)
  ) {
    _spatialReference = spatialReference
  }

  /**
   * Returns a mutable point collection initialized with a spatial reference and the given points.
   *
   * @param points collection of [Point]s
   * @param spatialReference the spatial reference for the points
   */
  public constructor(
    points: Iterable<Point>,
    spatialReference: SpatialReference? = null
  ) : this(spatialReference) {
    // toCollection calls add(point), which reaches add(size, point) and insertPoint, so points
    // keep their input order.
    points.toCollection(this)
  }

  /**
   * Returns the [SpatialReference] for the collection.
   */
  public val spatialReference: SpatialReference?
    get() = _spatialReference
      ?: SpatialReference.Factory.convertToPublic(coreMutablePointCollection.spatialReference).also {
        _spatialReference = it
      }

  override val size: Int
    get() = coreMutablePointCollection.size.toInt()

  /**
   * Also reached by the inherited add(element), with index == size.
   */
  public override fun add(index: Int, element: Point) {
    coreMutablePointCollection.insertPoint(index, element.corePoint)
  }

  public override fun get(index: Int): Point {
    return Point.Factory.convertToPublic(coreMutablePointCollection.getPoint(index))!!
  }

  /**
   * Matches on the core point, not by calling equals on wrappers from get.
   */
  public override fun indexOf(element: Point): Int {
    return coreMutablePointCollection.indexOf(element.corePoint).toInt()
  }

  public override fun removeAt(index: Int): Point {
    // Read before removal, since afterwards the index names the next point or is out of range.
    val pointToRemove = get(index)
    coreMutablePointCollection.removePoint(index)
    return pointToRemove
  }

  public override fun set(index: Int, element: Point): Point {
    // Captured before the replacement so the previous point can be returned.
    val result = get(index)
    coreMutablePointCollection.setPoint(index, element.corePoint)
    return result
  }

  /**
   * Appends a point to the end of the collection.
   *
   * @param x The x-coordinate of the point added to the collection.
   * @param y The y-coordinate of the point added to the collection.
   * @see [Point.x], [Point.y]
   */
  public fun add(x: Double, y: Double) {
    coreMutablePointCollection.addPointXY(x, y)
  }

  /**
   * Appends a point to the end of the collection.
   *
   * @param x The x-coordinate of the point added to the collection.
   * @param y The y-coordinate of the point added to the collection.
   * @param z The z-coordinate of this point.
   * @see [Point.x], [Point.y], [Point.z]
   */
  public fun add(x: Double, y: Double, z: Double) {
    coreMutablePointCollection.addPointXYZ(x, y, z)
  }

  /**
   * Appends copies of points contained in the immutable point collection.
   *
   * @param points The collection to add.
   */
  public fun add(points: PointCollection) {
    // Points are copied from the immutable collection; later changes here do not touch it.
    coreMutablePointCollection.addPointsFromImmutable(points.coreImmutablePointCollection)
  }

  /**
   * Appends copies of all points contained in the specified mutable collection.
   *
   * @param points The collection to add.
   */
  public fun add(points: MutablePointCollection) {
    coreMutablePointCollection.addPoints(points.coreMutablePointCollection)
  }

  /**
   * Inserts a point in the specified position.
   *
   * @param index The position the point should be inserted at.
   * @param x The x-coordinate of the point added to the collection.
   * @param y The y-coordinate of the point added to the collection.
   * @see [Point.x], [Point.y]
   */
  public fun add(index: Int, x: Double, y: Double) {
    // An Int first argument selects this insert. add(1, 2.0, 3.0) inserts at index 1, while
    // add(1.0, 2.0, 3.0) appends a point with z 3.0.
    coreMutablePointCollection.insertPointXY(index, x, y)
  }

  /**
   * Inserts a point in the specified position.
   *
   * @param index The position the point should be inserted at.
   * @param x The x-coordinate of the point added to the collection.
   * @param y The y-coordinate of the point added to the collection.
   * @param z The z-coordinate of the point added to the collection.
   * @see [Point.x], [Point.y], [Point.z]
   */
  public fun add(index: Int, x: Double, y: Double, z: Double) {
    coreMutablePointCollection.insertPointXYZ(index, x, y, z)
  }

  /**
   * Clears the points from the collection, leaving it in an empty state.
   */
  public override fun clear() {
    coreMutablePointCollection.removeAll()
  }

  /**
   * Whether or not the collection is empty.
   */
  public override fun isEmpty(): Boolean {
    return coreMutablePointCollection.isEmpty
  }

  /**
   * Wraps core point collections into [MutablePointCollection] objects.
   */
  public object Factory :
    WrappingFactory<CoreMutablePointCollection, MutablePointCollection>(::MutablePointCollection)
}
