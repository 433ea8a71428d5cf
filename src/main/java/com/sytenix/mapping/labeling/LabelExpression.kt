package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpression
import com.sytenix.internal.jni.CoreLabelExpressionType

/**
 * Describes the label expression used for a [LabelDefinition].
 */
public sealed class LabelExpression(internal val coreLabelExpression: CoreLabelExpression) {

    /**
     * The text of the label expression.
     */
    public var expression: String
        get() = coreLabelExpression.expression
        set(value) {
            // The text is written straight to the core expression, and this class holds no copy of
            // it.
            coreLabelExpression.expression = value
        }

    /**
     * The type is converted from the core object on every read, and nothing is cached.
     */
    internal val objectType: LabelExpressionType
        get() = LabelExpressionType.Factory.convertToPublic(coreLabelExpression.objectType)

    /** Makes a copy of this [LabelExpression].
     */
    public abstract fun clone(): LabelExpression

    /**
     * LabelDefinition uses this factory to wrap the core expression it reads.
     */
    internal object Factory : LabelExpressionFactory()
}
