package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element for showing the value for a popup expression.
 *
 * To configure the popup expression, create a [PopupExpression] and use the [popupExpression] property.
 */
public class ExpressionPopupElement internal constructor(
    private val coreExpressionPopupElement: CoreExpressionPopupElement
) : PopupElement(coreExpressionPopupElement) {

    /**
     * Cached public wrapper, so repeated reads return the same PopupExpression instance instead of
     * converting the core expression each time.
     */
    private var _popupExpression: PopupExpression? = null

    /**
     * Creates a popup element for showing the value for a popup expression.
     *
     * @param popupExpression the [PopupExpression] containing the expression information to configure.
     */
    public constructor(
        popupExpression: PopupExpression? = null
    ) : this(CoreExpressionPopupElement(popupExpression?.corePopupExpression)) {
        // Keeps the caller's own object, so the getter returns it rather than a fresh wrapper of
        // the same core expression.
        _popupExpression = popupExpression
    }

    /** The [PopupExpression] containing the expression information. */
    public var popupExpression: PopupExpression?
        get() = _popupExpression ?: PopupExpression.Factory.convertToPublic(coreExpressionPopupElement.popupExpression).also {
            // A null conversion result leaves the cache empty, so the next read asks the core
            // element again.
            _popupExpression = it
        }
        set(value) {
            // Cache and core are updated together so the getter never returns an outdated
            // expression; null clears both.
            _popupExpression = value
            coreExpressionPopupElement.popupExpression = value?.corePopupExpression
        }

    internal object Factory : WrappingFactory<CoreExpressionPopupElement, ExpressionPopupElement>(
        ::ExpressionPopupElement
    )
}
