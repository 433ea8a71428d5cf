/*
 * Turns a native label expression into its public form by checking the type the object reports and
 * handing it to the factory of the matching subtype. A null input gives null, and so does any
 * reported type other than the three handled here.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.jni.CoreLabelExpression
import com.sytenix.internal.jni.CoreLabelExpressionType
import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class LabelExpressionFactory : ArcGISFactory<CoreLabelExpression, LabelExpression>() {
    override fun convertToPublic(coreObject: CoreLabelExpression?): LabelExpression? {
        coreObject ?: return null
        return when (coreObject.objectType) {
            // Each cast depends on objectType matching the object's concrete native class, and
            // `!!` throws if a subtype factory returns null.
            CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression.Factory.convertToPublic(coreObject as CoreArcadeLabelExpression)!!
            CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression.Factory.convertToPublic(coreObject as CoreSimpleLabelExpression)!!
            CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression.Factory.convertToPublic(coreObject as CoreWebmapLabelExpression)!!
            else -> null
        }
    }
}
