package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceConditionType

/**
 * Defines the types of conditions used with UtilityTraceParameters.
 *
 */
public sealed class UtilityTraceConditionType(
  @Suppress("MemberVisibilityCanBePrivate")
  internal val coreUtilityTraceConditionType: CoreUtilityTraceConditionType
) {

  /**
   * Compares a UtilityNetworkAttribute to a value
   *
   */

  public object UtilityNetworkAttributeComparison:
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON)

  /**
   * Compares a UtilityCategory to a boolean value
   *
   */

  public object UtilityCategoryComparison:
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON)

  /**
   * Combines the results of two conditions using an AND operator
   *
   */

  public object UtilityTraceAndCondition:
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION)

  /**
   * Combines the results of two conditions using an OR operator
   *
   */

  public object UtilityTraceOrCondition:
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION)

  /**
   * Maps each core condition type to its single public object, so results can be compared with ==
   * or by identity.
   */
  internal object Factory {
    @Suppress("DEPRECATION")
    fun convertToPublic(coreUtilityTraceConditionType: CoreUtilityTraceConditionType): UtilityTraceConditionType {
        // With no else branch this when compiles only while it covers every core constant; a
        // constant added to the core type needs its own branch here.
        return when (coreUtilityTraceConditionType) {
            CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> UtilityNetworkAttributeComparison
            CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> UtilityCategoryComparison
            CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> UtilityTraceAndCondition
            CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> UtilityTraceOrCondition
        }
    }
  }
}
