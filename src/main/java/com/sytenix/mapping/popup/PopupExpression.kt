/*
 * Wraps a native popup expression. Every property reads from or writes to the native object
 * directly and keeps no copy of its own. Wrappers are registered in a caching factory so that a
 * native object can be mapped back to a wrapper. Equality and hashing are based on the wrapped
 * native object.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupExpression
import com.sytenix.internal.wrapping.WrapperCachingFactory

/** An expression element. */
public class PopupExpression internal constructor(internal val corePopupExpression: CorePopupExpression, addToCache: Boolean) {
    init {
        // The public constructor always passes true, so every wrapper created by user code is
        // registered. Wrappers built by Factory use whatever flag the factory supplies.
        if (addToCache) {
            Factory.cache(corePopupExpression, this)
        }
    }

    /** Creates a new, empty popup expression. */
    public constructor() : this(CorePopupExpression(), true)

    /** A custom expression to be evaluated. */
    public var expression: String
        get() = corePopupExpression.expression
        set(value) {
            corePopupExpression.expression = value
        }

    /** A name for the expression. */
    public var name: String
        get() = corePopupExpression.name
        set(value) {
            corePopupExpression.name = value
        }

    /** The return type of the expression. */
    public var returnType: PopupExpressionReturnType
        get() = PopupExpressionReturnType.Factory.convertToPublic(corePopupExpression.returnType)
        set(value) {
            // Stores the core value held by the sealed object, so reading it back returns the
            // matching singleton.
            corePopupExpression.returnType = value.corePopupExpressionReturnType
        }

    /** A title set for the expression. */
    public var title: String
        get() = corePopupExpression.title
        set(value) {
            corePopupExpression.title = value
        }

    /**
     * Builds wrappers through the internal constructor and passes along the cache flag that the
     * caching factory chooses.
     */
    internal object Factory :
        WrapperCachingFactory<CorePopupExpression, PopupExpression>({ a, b ->
            PopupExpression(
                a,
                b
            )
        })

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their native objects compare equal, even if they are
        // different wrapper instances.
        return if (other != null && other is PopupExpression) {
            this.corePopupExpression == other.corePopupExpression
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Narrows the native hash to Int with toInt, which keeps it consistent with equals as long
        // as equal native objects hash alike.
        return this.corePopupExpression.hash().toInt()
    }
}
