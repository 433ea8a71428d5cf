package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceConditionalExpression

/**
 * Defines the base types of conditional expressions used to restrict a utility network trace.
 *
 */
public sealed class UtilityTraceConditionalExpression(
  @Suppress("MemberVisibilityCanBePrivate")
  internal val coreUtilityTraceConditionalExpression: CoreUtilityTraceConditionalExpression
): UtilityTraceCondition(coreUtilityTraceConditionalExpression) {

  /**
   * A [UtilityTraceConditionalExpression.Factory] class for creating expressions.
   */
  internal object Factory : UtilityTraceConditionalExpressionFactory()
}
