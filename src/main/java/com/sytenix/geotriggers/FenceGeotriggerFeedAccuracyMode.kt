package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerFeedAccuracyMode

/**
 * Defines the accuracy handling for a Fence Geotrigger Feed.
 */
public sealed class FenceGeotriggerFeedAccuracyMode(
  internal val coreFenceGeotriggerFeedAccuracyMode: CoreFenceGeotriggerFeedAccuracyMode
) {
  /**
   * Use only the geometry for evaluation and ignore any accuracy.
   */
  public object UseGeometry :
    FenceGeotriggerFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY)

  /**
   * Use both the geometry and the accuracy for evaluation.
   */
  public object UseGeometryWithAccuracy :
    FenceGeotriggerFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY)

  /**
   * Maps core values back to the shared singleton objects, so identity comparison works.
   */
  internal object Factory {
    public fun convertToPublic(
      coreFenceGeotriggerFeedAccuracyMode: CoreFenceGeotriggerFeedAccuracyMode
    ): FenceGeotriggerFeedAccuracyMode {
      // This when has no else branch, so a new core value will not compile until it is mapped
      // here.
      return when (coreFenceGeotriggerFeedAccuracyMode) {
        CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY -> UseGeometry
        CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY -> UseGeometryWithAccuracy
      }
    }
  }
}
