package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceRuleType

/**
 * Provides information about the FenceRule object type.
 */
public abstract class FenceRuleType private constructor(
  internal val coreFenceRuleType: CoreFenceRuleType
) {
  /**
   * Rule for entering the fence.
   */
  public object Enter : FenceRuleType(
    coreFenceRuleType = CoreFenceRuleType.ENTER
  )

  /**
   * Rule for leaving the fence.
   */
  public object Exit : FenceRuleType(
    coreFenceRuleType = CoreFenceRuleType.EXIT
  )

  /**
   * Rule for either entering or leaving the fence.
   */
  public object EnterOrExit : FenceRuleType(
    coreFenceRuleType = CoreFenceRuleType.ENTEROREXIT
  )

  /**
   * A factory for "converting" core-api objects to [FenceRuleType].
   */
  public object Factory {
    /**
     * Returns a [FenceRuleType] object for the given [CoreFenceRuleType].
     */
    public fun convertToPublic(
      coreFenceRuleType: CoreFenceRuleType
    ): FenceRuleType {
      // Every core value maps to one shared object, so callers can compare with == or is. A new
      // core value breaks compilation here until it is mapped.
      return when (coreFenceRuleType) {
        CoreFenceRuleType.ENTER -> Enter
        CoreFenceRuleType.EXIT -> Exit
        CoreFenceRuleType.ENTEROREXIT -> EnterOrExit
      }
    }
  }
}
