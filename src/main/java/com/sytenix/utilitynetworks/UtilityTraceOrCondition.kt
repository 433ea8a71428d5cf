package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A binary condition that uses the logical Or operator.
 */
public class UtilityTraceOrCondition(
  internal val coreUtilityTraceOrCondition: CoreUtilityTraceOrCondition
) : UtilityTraceConditionalExpression(
  coreUtilityTraceOrCondition
) {
  
  /**
   * Creates a UtilityTraceOrCondition with a left expression and right expression.
   */
  public constructor (
    leftExpression: UtilityTraceConditionalExpression,
    rightExpression: UtilityTraceConditionalExpression
  ) : this(
    CoreUtilityTraceOrCondition(
      leftExpression.coreUtilityTraceConditionalExpression,
      rightExpression.coreUtilityTraceConditionalExpression
    )
  ) {
    // This body runs after the property initializers below set both fields to null, so these
    // assignments stick. Later reads then return the caller's own wrappers.
    _leftExpression = leftExpression
    _rightExpression = rightExpression
  }

  /**
   * Null until the secondary constructor sets them or a getter first reads from the core. After
   * that, the getters reuse the cached value.
   */
  private var _leftExpression: UtilityTraceConditionalExpression? = null
  private var _rightExpression: UtilityTraceConditionalExpression? = null
  
  /**
   * The left expected value for the binary condition.
   */
  public val leftExpression: UtilityTraceConditionalExpression
    get() = _leftExpression ?: UtilityTraceConditionalExpression.Factory.convertToPublic(
      coreUtilityTraceOrCondition.leftExpression
    )!!.also {
      // The !! throws NullPointerException if conversion of the core expression gives null.
      // Caching makes later reads return this same instance.
      _leftExpression = it
    }
  
  /**
   * The right expected value for the binary condition.
   */
  public val rightExpression: UtilityTraceConditionalExpression
    get() = _rightExpression ?: UtilityTraceConditionalExpression.Factory.convertToPublic(
      coreUtilityTraceOrCondition.rightExpression
    )!!.also {
      _rightExpression = it
    }
  
  /**
   * Wraps core Or conditions in public objects.
   */
  public object Factory : WrappingFactory<
    CoreUtilityTraceOrCondition, UtilityTraceOrCondition>({
        /**
         * This uses the primary constructor, so both expressions start uncached and are built from
         * the core on first read.
         */
        UtilityTraceOrCondition(it)
      })
}
