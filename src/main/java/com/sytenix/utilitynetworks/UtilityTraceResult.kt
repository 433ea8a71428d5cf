package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceResult

/**
 * The base class for results of a utility trace.
 */
public sealed class UtilityTraceResult protected constructor(
  internal val coreUtilityTraceResult: CoreUtilityTraceResult
) {
  /**
   * The nearest neighbor result.
   */
  public val nearestNeighborResult: UtilityNearestNeighborResult?
    get() = UtilityNearestNeighborResult.Factory.convertToPublic(
      coreUtilityTraceResult.nearestNeighborResult
    )
  
  /**
   * The type of object the [UtilityTraceResult] represents.
   */
  internal val objectType: UtilityTraceResultObjectType
    get() = UtilityTraceResultObjectType.Factory.convertToPublic(
      coreUtilityTraceResult.objectType
    )
  
  /**
   * Non-fatal warnings/errors from the trace.
   */
  public val warnings: List<String>
    get() = coreUtilityTraceResult.warnings.convertToPublic()
  
  /**
   * Converts core trace results to their public subclasses.
   */
  public object Factory : UtilityTraceResultFactory()
}
