package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The label expression for the expression language nested within a Web map's label class.
 */
public class WebmapLabelExpression internal constructor(
/**
 * The core webmap label expression.
 */
    internal val coreWebmapLabelExpression: CoreWebmapLabelExpression
) : LabelExpression(coreWebmapLabelExpression) {

    /**
     * Creates a Web map label expression.
     *
     */
    public constructor(webmapExpression: String = "") : this(
        CoreWebmapLabelExpression(webmapExpression)
    )

    /**
     * Follows the same pattern as the simple expression: copy the core object, narrow its type,
     * and wrap it. The !! throws if the factory returns null.
     */
    override fun clone(): WebmapLabelExpression {
        return (coreWebmapLabelExpression.clone() as CoreWebmapLabelExpression)
            .let(WebmapLabelExpression.Factory::convertToPublic)!!
    }

    /**
     * Wraps core webmap label expressions. clone relies on it for the public copy.
     */
    internal object Factory :
        WrappingFactory<CoreWebmapLabelExpression, WebmapLabelExpression>(
            ::WebmapLabelExpression
        )
}
