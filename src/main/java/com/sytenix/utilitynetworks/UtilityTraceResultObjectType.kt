/*
 * Mirrors the core result object type enum with one singleton per kind of trace result, each
 * holding its core value. Factory maps core values back to these singletons, and
 * UtilityTraceResult reads its objectType through it.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceResultObjectType

/**
 * An enumeration of the classes that derive from UtilityTraceResult.
 */
public sealed class UtilityTraceResultObjectType private constructor(
  internal val coreUtilityTraceResultObjectType: CoreUtilityTraceResultObjectType
) {
  /**
   * Represents a UtilityElementTraceResult.
   */
  public object UtilityElementTraceResult: UtilityTraceResultObjectType(
    CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT
  )

  /**
   * Represents a UtilityFunctionTraceResult.
   */
  public object UtilityFunctionTraceResult: UtilityTraceResultObjectType(
    CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT
  )

  /**
   * Represents a UtilityGeometryTraceResult.
   */
  public object UtilityGeometryTraceResult: UtilityTraceResultObjectType(
    CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT
  )

  /**
   * Maps core result object types to their public counterparts.
   */
  public object Factory {
    /**
     * The when has no else branch, so it must cover every constant of the core enum; a new core
     * constant fails compilation here until it gets a branch.
     */
    public fun convertToPublic(
      coreUtilityTraceResultObjectType: CoreUtilityTraceResultObjectType
    ): UtilityTraceResultObjectType = when(coreUtilityTraceResultObjectType) {
      // Inside this class these names resolve to the nested singletons, not to the result classes
      // of the same names.
      CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT -> UtilityElementTraceResult
      CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT -> UtilityFunctionTraceResult
      CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT -> UtilityGeometryTraceResult
    }
  }
}
