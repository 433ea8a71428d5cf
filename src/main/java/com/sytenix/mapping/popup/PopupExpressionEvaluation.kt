/*
 * Wraps a native expression evaluation and exposes its error, its source expression and its
 * result. Each of these is converted to a public value the first time it is read and then cached
 * in a backing field.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CorePopupExpressionEvaluation
import com.sytenix.internal.wrapping.WrappingFactory

/** The evaluation result of `ArcadeExpression`. */
public class PopupExpressionEvaluation internal constructor(
    internal val corePopupExpressionEvaluation: CorePopupExpressionEvaluation) {

    private var _error: Throwable? = null
    private lateinit var _popupExpression: PopupExpression
    private var _result: Any? = null

    /** The error that occurred during the evaluation, if any. */
    public val error: Throwable?
        get() {
            // A native error of null leaves the cache empty, so the native object is queried again
            // on every read. The same holds for result.
            if (_error == null) {
                _error = corePopupExpressionEvaluation.error?.convertToPublic()
            }
            return _error
        }

    /** The original `PopupExpression`. */
    public val popupExpression: PopupExpression
        get() {
            if (!this::_popupExpression.isInitialized) {
                // The !! throws if the factory returns null for the evaluation's expression, and
                // in that case the lateinit field stays uninitialized.
                _popupExpression =
                    PopupExpression.Factory.convertToPublic(corePopupExpressionEvaluation.popupExpression)!!
            }
            return _popupExpression
        }

    /** The result of evaluating the Arcade expression. */
    public val result: Any?
        get() {
            if (_result == null) {
                _result = corePopupExpressionEvaluation.result?.convertToPublic()
            }
            return _result
        }

    /**
     * Creates wrappers through the internal constructor reference.
     */
    internal object Factory : WrappingFactory<CorePopupExpressionEvaluation, PopupExpressionEvaluation>(
        ::PopupExpressionEvaluation)
}
