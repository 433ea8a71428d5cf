package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupExpressionReturnType

/** The return type of a popup expression. */
public sealed class PopupExpressionReturnType(internal val corePopupExpressionReturnType: CorePopupExpressionReturnType) {

    /** String type. */
    public object String : PopupExpressionReturnType(CorePopupExpressionReturnType.STRING)

    /** Number type.  */
    public object Number : PopupExpressionReturnType(CorePopupExpressionReturnType.NUMBER)

    /** Dictionary type. */
    public object Dictionary : PopupExpressionReturnType(CorePopupExpressionReturnType.DICTIONARY)

    /**
     * A factory object that contains a function to create [PopupExpressionReturnType].
     */
    public object Factory {
        /** Converts a [CorePopupExpressionReturnType] to a [PopupExpressionReturnType]. */
        public fun convertToPublic(corePopupExpressionReturnType: CorePopupExpressionReturnType): PopupExpressionReturnType {
            // This is an exhaustive when with no else. If a constant is added to
            // CorePopupExpressionReturnType, this fails to compile until it is mapped.
            return when (corePopupExpressionReturnType) {
                // Inside this class, String and Number name the nested objects, not the Kotlin
                // types.
                CorePopupExpressionReturnType.STRING -> String
                CorePopupExpressionReturnType.NUMBER -> Number
                CorePopupExpressionReturnType.DICTIONARY -> Dictionary
            }
        }
    }
}
