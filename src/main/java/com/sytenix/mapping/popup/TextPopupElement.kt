package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information for a freeform text description.
 *
 */
public class TextPopupElement internal constructor(internal val coreTextPopupElement: CoreTextPopupElement) : PopupElement(coreTextPopupElement) {

    /**
     * Constructs a new [TextPopupElement].
     *
     * @param text The text of the text element.
     *
     */
    public constructor(text: String = "") : this(CoreTextPopupElement(text))

    /**
     * The text content of the text description to be displayed.
     *
     */
    public var text: String
        get() = coreTextPopupElement.text
        set(value) {
            // There is no cached copy, so each read and write goes to the core object. The
            // no-argument constructor starts with an empty string.
            coreTextPopupElement.text = value
        }

    /**
     * Wraps core text elements returned by native calls into this public type.
     */
    internal object Factory :
        WrappingFactory<CoreTextPopupElement, TextPopupElement>({ TextPopupElement(it) })
}
