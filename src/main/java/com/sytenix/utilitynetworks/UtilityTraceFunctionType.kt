package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceFunctionType

/**
 * An enum that represents the possible return types for utility traces.
 */
public sealed class UtilityTraceFunctionType private constructor(
  internal val coreUtilityTraceFunctionType: CoreUtilityTraceFunctionType
) {
  /**
   * The Add return type.
   */
  public object Add : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.ADD)
  
  /**
   * The Average return type.
   */
  public object Average : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.AVERAGE)
  
  /**
   * The Count return type.
   */
  public object Count : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.COUNT)
  
  /**
   * The Max return type.
   */
  public object Max : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.MAX)
  
  /**
   * The Min return type.
   */
  public object Min : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.MIN)
  
  /**
   * The Subtract return type.
   */
  public object Subtract : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.SUBTRACT)
  
  /**
   * Maps core function types to their public counterparts.
   */
  public object Factory {
    /**
     * The when has no else branch, so every core constant must have a case here. Each case returns
     * a shared object, so == and === give the same answer when comparing results.
     */
    public fun convertToPublic(
      coreUtilityTraceFunctionType: CoreUtilityTraceFunctionType
    ): UtilityTraceFunctionType =
      when (coreUtilityTraceFunctionType) {
        CoreUtilityTraceFunctionType.ADD -> Add
        CoreUtilityTraceFunctionType.AVERAGE -> Average
        CoreUtilityTraceFunctionType.COUNT -> Count
        CoreUtilityTraceFunctionType.MAX -> Max
        CoreUtilityTraceFunctionType.MIN -> Min
        CoreUtilityTraceFunctionType.SUBTRACT -> Subtract
      }
  }
}
