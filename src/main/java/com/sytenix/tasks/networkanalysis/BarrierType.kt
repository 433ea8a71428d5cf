package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreBarrierType

/**
 * Type of effect of using the default script for various barrier types.
 */
public sealed class BarrierType private constructor(internal val coreBarrierType: CoreBarrierType) {

  /**
   * Defines the complete restriction of the barrier.
   */
  public object Restriction : BarrierType(CoreBarrierType.RESTRICTION)

  /**
   * Defines the cost adjustment by using the barrier.
   */
  public object CostAdjustment : BarrierType(CoreBarrierType.COSTADJUSTMENT)

  internal object Factory {
    /**
     * Both core constants are covered without an else branch, so an unmapped new constant fails to
     * compile. The results are singletons and can be compared by identity.
     */
    fun convertToPublic(coreBarrierType: CoreBarrierType): BarrierType =
      when (coreBarrierType) {
        CoreBarrierType.RESTRICTION -> Restriction
        CoreBarrierType.COSTADJUSTMENT -> CostAdjustment
      }
  }
}
