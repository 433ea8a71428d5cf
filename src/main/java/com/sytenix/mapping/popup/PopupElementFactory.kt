/*
 * Turns a native popup element into the matching public wrapper by reading its reported type and
 * handing it to that subtype's own factory. PopupElement.fromJsonOrNull reaches this through
 * PopupElement.Factory, which inherits from this class. For each of the seven known types, the
 * object is downcast to its concrete core class, converted, and asserted non-null. A null input,
 * UNKNOWN, or any other unlisted type yields null instead of a wrapper.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.internal.jni.CorePopupElementType
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.wrapping.ArcGISFactory

public open class PopupElementFactory : ArcGISFactory<CorePopupElement, PopupElement>() {
    override fun convertToPublic(coreObject: CorePopupElement?): PopupElement? {
        // A null coreObject makes this subject null, so it falls through to the else branch and
        // returns null.
        return when (coreObject?.objectType) {
            // The cast assumes the reported type always matches the concrete core class. The !!
            // throws if the subtype factory returns null.
            CorePopupElementType.TEXTPOPUPELEMENT -> {
                TextPopupElement.Factory.convertToPublic(
                    coreObject as CoreTextPopupElement
                )!!
            }
            CorePopupElementType.FIELDSPOPUPELEMENT -> {
                FieldsPopupElement.Factory.convertToPublic(
                    coreObject as CoreFieldsPopupElement
                )!!
            }
            CorePopupElementType.MEDIAPOPUPELEMENT -> {
                MediaPopupElement.Factory.convertToPublic(
                    coreObject as CoreMediaPopupElement
                )!!
            }
            CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> {
                AttachmentsPopupElement.Factory.convertToPublic(
                    coreObject as CoreAttachmentsPopupElement
                )!!
            }
            CorePopupElementType.EXPRESSIONPOPUPELEMENT -> {
                ExpressionPopupElement.Factory.convertToPublic(
                    coreObject as CoreExpressionPopupElement
                )!!
            }
            CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> {
                RelationshipPopupElement.Factory.convertToPublic(
                    coreObject as CoreRelationshipPopupElement
                )!!
            }
            CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> {
                UnsupportedPopupElement.Factory.convertToPublic(
                    coreObject as CoreUnsupportedPopupElement
                )!!
            }
            else -> null
        }
    }
}
