package com.sytenix.data

import com.sytenix.internal.jni.CoreSpatialRelationship

/**
 * The set of values used by various geoprocessing methods to define the spatial relationship. The
 * possible values are [SpatialRelationship.Unknown], [SpatialRelationship.Relate],
 * [SpatialRelationship.Equals], [SpatialRelationship.Disjoint],
 * [SpatialRelationship.Intersects], [SpatialRelationship.Touches],
 * [SpatialRelationship.Crosses], [SpatialRelationship.Within],
 * [SpatialRelationship.Contains], [SpatialRelationship.Overlaps],
 * [SpatialRelationship.EnvelopeIntersects], and [SpatialRelationship.IndexIntersects]
 *
 */
sealed class SpatialRelationship(internal val coreSpatialRelationship: CoreSpatialRelationship) {

  /**
   * No specified relationship.
   */
  object Unknown :
    SpatialRelationship(CoreSpatialRelationship.UNKNOWN)

  /**
   * A relate relationship.
   */
  object Relate :
    SpatialRelationship(CoreSpatialRelationship.RELATE)

  /**
   * The bounding rectangles are equal.
   */
  object Equals :
    SpatialRelationship(CoreSpatialRelationship.EQUALS)

  /**
   * The geometries do not share any portion of the same geographic space.
   */
  object Disjoint :
    SpatialRelationship(CoreSpatialRelationship.DISJOINT)

  /**
   * The geometries share some portion of geographic space.
   */
  object Intersects :
    SpatialRelationship(CoreSpatialRelationship.INTERSECTS)

  /**
   * The geometries have at least one point in common, but their interiors do not intersect.
   */
  object Touches :
    SpatialRelationship(CoreSpatialRelationship.TOUCHES)

  /**
   * The interiors of the geometries intersect but the intersection is of a dimension that is
   * less than the maximum dimension of the geometries.
   */
  object Crosses :
    SpatialRelationship(CoreSpatialRelationship.CROSSES)

  /**
   * The interior of geometry A is completely in the interior of geometry B.
   */
  object Within :
    SpatialRelationship(CoreSpatialRelationship.WITHIN)

  /**
   * The Interior and Boundary of geometry A is completely in the interior of geometry B.
   */
  object Contains :
    SpatialRelationship(CoreSpatialRelationship.CONTAINS)

  /**
   * Both geometries occupy space of the same dimension and the intersection results in geometry
   * of the same dimension.
   */
  object Overlaps :
    SpatialRelationship(CoreSpatialRelationship.OVERLAPS)

  /**
   * The bounding rectangles intersect.
   */
  object EnvelopeIntersects :
    SpatialRelationship(CoreSpatialRelationship.ENVELOPEINTERSECTS)

  /**
   * The bounding rectangle intersects the spatial index of the other geometry.
   */
  object IndexIntersects :
    SpatialRelationship(CoreSpatialRelationship.INDEXINTERSECTS)

  internal object Factory {
    /**
     * Maps a core value back to the object of the same name. Each object passes that same core
     * value to its constructor, so converting there and back returns the same singleton. The when
     * has no else branch, so a core value added later will not compile until it is mapped here.
     */
    fun convertToPublic(coreSpatialRelationship: CoreSpatialRelationship): SpatialRelationship =
      when (coreSpatialRelationship) {
        // Unknown is an ordinary mapped value, not a fallback. Unmapped core values never fall
        // through to it.
        CoreSpatialRelationship.UNKNOWN -> Unknown
        CoreSpatialRelationship.RELATE -> Relate
        CoreSpatialRelationship.EQUALS -> Equals
        CoreSpatialRelationship.DISJOINT -> Disjoint
        CoreSpatialRelationship.INTERSECTS -> Intersects
        CoreSpatialRelationship.TOUCHES -> Touches
        CoreSpatialRelationship.CROSSES -> Crosses
        CoreSpatialRelationship.WITHIN -> Within
        CoreSpatialRelationship.CONTAINS -> Contains
        CoreSpatialRelationship.OVERLAPS -> Overlaps
        CoreSpatialRelationship.ENVELOPEINTERSECTS -> EnvelopeIntersects
        CoreSpatialRelationship.INDEXINTERSECTS -> IndexIntersects
      }
  }
}
