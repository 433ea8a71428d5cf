package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An AND condition evaluates two sub-expressions in a condition barrier and will stop if both of
 * the conditions are met. The sub-expressions can be instances of any type of [UtilityTraceConditionalExpression].
 *
 */
public class UtilityTraceAndCondition internal constructor(
    internal val coreUtilityTraceAndCondition: CoreUtilityTraceAndCondition
) : UtilityTraceConditionalExpression(coreUtilityTraceAndCondition) {

    /**
     * Wraps an existing core AND condition. Its sub-expressions are converted lazily by the
     * getters below.
     */
    public companion object Factory : WrappingFactory<CoreUtilityTraceAndCondition, UtilityTraceAndCondition>(
        ::UtilityTraceAndCondition
    )

    /**
     * Constructor that accepts 2 sub-expressions.
     * @param leftExpression The left sub-expression.
     * @param rightExpression The right sub-expression.
     */
    public constructor(
        leftExpression: UtilityTraceConditionalExpression,
        rightExpression: UtilityTraceConditionalExpression
    ) : this(
        CoreUtilityTraceAndCondition(
            leftExpression.coreUtilityTraceConditionalExpression,
            rightExpression.coreUtilityTraceConditionalExpression
        )
    ) {
        /**
         * The wrappers passed in are kept, so leftExpression and rightExpression return the
         * caller's own instances instead of converting the core sub-expressions.
         */
        _leftExpression = leftExpression
        _rightExpression = rightExpression
    }

    /**
     * The left sub-expression.
     */
    private var _leftExpression: UtilityTraceConditionalExpression? = null
    /**
     * Converts the core left sub-expression only when no wrapper is stored yet, for example when
     * built by the factory. The !! throws if conversion returns null.
     */
    public val leftExpression: UtilityTraceConditionalExpression
        get() = _leftExpression
            ?: UtilityTraceConditionalExpression.Factory.convertToPublic(
                coreUtilityTraceAndCondition.leftExpression
            )!!.also {
                // Stored so that later reads return the same instance.
                _leftExpression = it
            }

    /**
     * The right sub-expression.
     */
    private var _rightExpression: UtilityTraceConditionalExpression? = null
    /**
     * Mirrors leftExpression for the right side.
     */
    public val rightExpression: UtilityTraceConditionalExpression
        get() = _rightExpression
            ?: UtilityTraceConditionalExpression.Factory.convertToPublic(
                coreUtilityTraceAndCondition.rightExpression
            )!!.also {
                _rightExpression = it
            }
}
