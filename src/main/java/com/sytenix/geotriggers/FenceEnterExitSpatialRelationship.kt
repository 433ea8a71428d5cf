package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceEnterExitSpatialRelationship

/**
 * Specifies the spatial relationship used to determine when a Fence Condition is entered and exited.
 */
public sealed class FenceEnterExitSpatialRelationship(
  internal val coreFenceEnterExitSpatialRelationship: CoreFenceEnterExitSpatialRelationship
) {
  /**
   * Entrance occurs when the fence geometry intersects the geotrigger geometry.
   * Exit occurs when the fence geometry does not intersect the geotrigger geometry.
   */
  public object EnterIntersectsAndExitDoesNotIntersect :
    FenceEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT)

  /**
   * Entrance occurs when the fence geometry contains the geotrigger feed geometry.
   * Exit occurs when the fence geometry does not contain the geotrigger feed geometry.
   */
  public object EnterContainsAndExitDoesNotContain :
    FenceEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN)

  /**
   * Entrance occurs when the fence geometry contains the geotrigger feed geometry.
   * Exit occurs when the fence geometry does not intersect the geotrigger feed geometry.
   */
  public object EnterContainsAndExitDoesNotIntersect :
    FenceEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT)

  /**
   * Maps core values back to the shared singleton objects, so instances can be compared by
   * identity.
   */
  internal object Factory {
    public fun convertToPublic(coreFenceEnterExitSpatialRelationship: CoreFenceEnterExitSpatialRelationship): FenceEnterExitSpatialRelationship {
      // This when has no else branch, so a new core value will not compile until it is mapped
      // here.
      return when (coreFenceEnterExitSpatialRelationship) {
        // Each case returns the object built with that same core value, so converting a public
        // value's core value gives back the same object.
        CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT -> EnterIntersectsAndExitDoesNotIntersect
        CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN -> EnterContainsAndExitDoesNotContain
        CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT -> EnterContainsAndExitDoesNotIntersect
      }

    }
  }
}
