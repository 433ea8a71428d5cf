package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class providing access to the list of Arrays (Parts) within a multi-part MutableGeometry.
 */
public class MutablePartCollection(
  internal val coreMutablePartCollection: CoreMutablePartCollection
) : AbstractMutableList<MutablePart>() {

  /**
   * Set by the secondary constructor. Otherwise it is filled from the core on first read of
   * spatialReference.
   */
  private var _spatialReference: SpatialReference? = null

  /**
   * Returns an empty mutable geometry, initialized with a spatial reference.
   *
   * @param spatialReference spatial reference
   */
  public constructor(
    spatialReference: SpatialReference? = null
  ) : this(CoreMutablePartCollection(spatialReference?.coreSpatialReference)) {
    _spatialReference = spatialReference
  }

  /**
   * Returns a mutable geometry initialized with a spatial reference and the given parts.
   *
   * @param parts collection of MutableParts to initialize the collection
   * @param spatialReference the base spatial reference to initialize the collection
   */
  public constructor(
    parts: Iterable<MutablePart>,
    spatialReference: SpatialReference? = null
  ) : this(spatialReference) {
    // toCollection calls add for each part, appending through insertPart in input order. The core
    // collection was already created with the spatial reference by the delegated constructor.
    parts.toCollection(this)
  }

  /**
   * Returns the [SpatialReference] for the geometry.
   */
  public val spatialReference: SpatialReference?
    get() = _spatialReference
      ?: SpatialReference.Factory.convertToPublic(coreMutablePartCollection.spatialReference).also {
        _spatialReference = it
      }

  override val size: Int
    get() = coreMutablePartCollection.size.toInt()

  override fun add(index: Int, element: MutablePart) {
    coreMutablePartCollection.insertPart(index, element.coreMutablePart)
  }

  override fun get(index: Int): MutablePart {
    return MutablePart.Factory.convertToPublic(coreMutablePartCollection.getPart(index))!!
  }

  /**
   * Matches on the core part, not by calling equals on wrappers as the inherited indexOf would.
   */
  public override fun indexOf(element: MutablePart): Int {
    return coreMutablePartCollection.indexOf(element.coreMutablePart).toInt()
  }

  override fun removeAt(index: Int): MutablePart {
    // Read before removal so the removed part can be returned.
    val partToRemove = get(index)
    coreMutablePartCollection.removePart(index)
    return partToRemove
  }

  override fun set(index: Int, element: MutablePart): MutablePart {
    val result = get(index)
    coreMutablePartCollection.setPart(index, element.coreMutablePart)
    return result
  }

  /**
   * Clears the parts from the part collection, leaving it in an empty state.
   */
  override fun clear() {
    coreMutablePartCollection.removeAll()
  }

  /**
   * Whether or not the collection is empty.
   */
  override fun isEmpty(): Boolean {
    return coreMutablePartCollection.isEmpty
  }

  /**
   * Wraps core part collections into [MutablePartCollection] objects.
   */
  public object Factory :
    WrappingFactory<CoreMutablePartCollection, MutablePartCollection>(::MutablePartCollection)
}
