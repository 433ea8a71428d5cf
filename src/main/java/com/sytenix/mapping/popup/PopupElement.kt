package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An element of a popup configuration.
 */
public sealed class PopupElement(internal val corePopupElement: CorePopupElement) :
    JsonSerializable by JsonSerializableImpl(corePopupElement) {

    /**
     * Backing fields for the two maps below. Each is filled on its first read, so the core
     * dictionary is converted at most once per element.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /** The type of the popup element. */
    internal val objectType: PopupElementType
        get() = PopupElementType.Factory.convertToPublic(corePopupElement.objectType)

    /**
     * Contains any extra (unknown) contents, stored as a dictionary of key-value pairs.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            if (!this::_unknownJson.isInitialized) {
                // Later reads return this same converted object, not a fresh conversion.
                _unknownJson = corePopupElement.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * Contains any contents that are parsed but not yet supported by the API.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            if (!this::_unsupportedJson.isInitialized) {
                // Converted once, on first read, for the same reason as unknownJson.
                _unsupportedJson = corePopupElement.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * A Boolean value indicating whether the element has been evaluated.
     */
    public val isEvaluated: Boolean by corePopupElement::isEvaluated

    /**
     * A factory object that contains a function to create a [PopupElement] object.
     */
    public object Factory : PopupElementFactory()

    public companion object {

        /**
         * Creates a [PopupElement] from a JSON String. Returns null if creating from the JSON
         * String fails. [json] the JSON String describing the popup element.
         */
        public fun fromJsonOrNull(json: String): PopupElement? {

            // Stays null unless parsing and conversion both succeed. A type the factory maps to
            // null also gives null.
            var popupElement: PopupElement? = null
            // Any Throwable from parsing or wrapping is swallowed, so invalid JSON returns null
            // rather than throwing.
            try {
                val corePopupElement = CorePopupElement.fromJSON(json)
                popupElement = Factory.convertToPublic(corePopupElement)
            } catch (e: Throwable) {
            }
            return popupElement
        }
    }
}
