package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpressionType

/**
 * Represents a specific type of [LabelExpression].
 */
public sealed class LabelExpressionType(
    internal val coreLabelExpressionType: CoreLabelExpressionType,
) {
    /**
     * Represents an arcade label expression type.
     */
    public object ArcadeLabelExpression: LabelExpressionType(CoreLabelExpressionType.ARCADELABELEXPRESSION)

    /**
     * Represents a simple label expression type.
     */
    public object SimpleLabelExpression: LabelExpressionType(CoreLabelExpressionType.SIMPLELABELEXPRESSION)

    /**
     * Represents a web map label expression type.
     */
    public object WebmapLabelExpression: LabelExpressionType(CoreLabelExpressionType.WEBMAPLABELEXPRESSION)

    /**
     * Maps each core constant back to the one singleton built with it, so results can be compared
     * by identity.
     */
    internal object Factory {

        /**
         * This when has no else branch, so it must stay exhaustive. If CoreLabelExpressionType
         * gains a constant, compilation fails here until a branch is added.
         */
        fun convertToPublic(coreLabelExpressionType: CoreLabelExpressionType): LabelExpressionType =
            when (coreLabelExpressionType) {
                CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression
                CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression
                CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression
            }
    }
}
