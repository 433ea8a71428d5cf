/*
 * Mirrors the native popup element type values with one singleton object per value. This lets
 * callers compare types by identity and branch on them exhaustively. Each object keeps its core
 * value so it can be passed back to native code. Factory.convertToPublic turns a core value into
 * its public object.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupElementType

/**
 * Defines the possible popup element types.
 */
public sealed class PopupElementType(
    internal val corePopupElementType: CorePopupElementType
) {
    /** A TextPopupElement. */
    public object TextPopupElement : PopupElementType(corePopupElementType = CorePopupElementType.TEXTPOPUPELEMENT)

    /** A FieldsPopupElement. */
    public object FieldsPopupElement : PopupElementType(corePopupElementType = CorePopupElementType.FIELDSPOPUPELEMENT)

    /** A MediaPopupElement. */
    public object MediaPopupElement : PopupElementType(corePopupElementType = CorePopupElementType.MEDIAPOPUPELEMENT)

    /** An AttachmentsPopupElement. */
    public object AttachmentsPopupElement :
        PopupElementType(corePopupElementType = CorePopupElementType.ATTACHMENTSPOPUPELEMENT)

    /** An ExpressionPopupElement. */
    public object ExpressionPopupElement :
        PopupElementType(corePopupElementType = CorePopupElementType.EXPRESSIONPOPUPELEMENT)

    /** A RelationshipPopupElement. */
    public object RelationshipPopupElement :
        PopupElementType(corePopupElementType = CorePopupElementType.RELATIONSHIPPOPUPELEMENT)

    /** An UnsupportedPopupElement. */
    public object UnsupportedPopupElement :
        PopupElementType(corePopupElementType = CorePopupElementType.UNSUPPORTEDPOPUPELEMENT)

    /** An unknown popup element type. */
    public object Unknown : PopupElementType(corePopupElementType = CorePopupElementType.UNKNOWN)

    /**
     * A factory object that contains a function to create a [PopupElementType] in Kotlin.
     */
    public object Factory {
        /** Converts a [CorePopupElementType] to a [PopupElementType]. */
        public fun convertToPublic(corePopupElementType: CorePopupElementType): PopupElementType {
            // This when has no else branch, so it compiles only while every CorePopupElementType
            // value has a branch here. Each branch returns the same shared object every time.
            return when (corePopupElementType) {
                CorePopupElementType.TEXTPOPUPELEMENT -> TextPopupElement
                CorePopupElementType.FIELDSPOPUPELEMENT -> FieldsPopupElement
                CorePopupElementType.MEDIAPOPUPELEMENT -> MediaPopupElement
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> AttachmentsPopupElement
                CorePopupElementType.EXPRESSIONPOPUPELEMENT -> ExpressionPopupElement
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> RelationshipPopupElement
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> UnsupportedPopupElement
                // UNKNOWN becomes the Unknown object here, although PopupElementFactory returns
                // null for an element of that type.
                CorePopupElementType.UNKNOWN -> Unknown
            }
        }
    }
}
