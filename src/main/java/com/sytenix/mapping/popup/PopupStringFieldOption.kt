package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupStringFieldOption

/**
 * Represents the string input option for a string field.
 *
 */
public sealed class PopupStringFieldOption(internal val corePopupStringFieldOption: CorePopupStringFieldOption) {

    /**
     * The string input option for a single line of text.
     */
    public object SingleLine : PopupStringFieldOption(CorePopupStringFieldOption.SINGLELINE)

    /**
     * The string input option for multiple lines of text.
     */
    public object MultiLine : PopupStringFieldOption(CorePopupStringFieldOption.MULTILINE)

    /**
     * The string input option is rich text.
     */
    public object RichText : PopupStringFieldOption(CorePopupStringFieldOption.RICHTEXT)

    /**
     * The unknown string input option.
     */
    public object Unknown : PopupStringFieldOption(CorePopupStringFieldOption.UNKNOWN)

    /**
     * Maps each core constant to its singleton object, so callers can compare results by identity
     * or match them with when.
     */
    internal object Factory {
        fun convertToPublic(corePopupStringFieldOption: CorePopupStringFieldOption): PopupStringFieldOption {
            // There is no else branch, so this compiles only while every core constant is listed
            // here.
            return when (corePopupStringFieldOption) {
                CorePopupStringFieldOption.SINGLELINE -> SingleLine
                CorePopupStringFieldOption.MULTILINE -> MultiLine
                CorePopupStringFieldOption.RICHTEXT -> RichText
                CorePopupStringFieldOption.UNKNOWN -> Unknown
            }
        }
    }
}
