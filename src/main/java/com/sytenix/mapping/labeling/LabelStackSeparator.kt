package com.sytenix.mapping.labeling

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelStackSeparator
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The separator for handling multiline text.
 */
public class LabelStackSeparator internal constructor(
    internal val coreLabelStackSeparator: CoreLabelStackSeparator
) : JsonSerializable by JsonSerializableImpl(coreLabelStackSeparator) {

  /**
   * Creates an empty LabelStackSeparator.
   */
  public constructor(): this(
      CoreLabelStackSeparator()
    )

    /**
     * The position of the stack break for the separator.
     */
    public var breakPosition: LabelStackSeparatorBreakPosition
        get() = coreLabelStackSeparator.breakPosition.let { LabelStackSeparatorBreakPosition.Factory.convertToPublic(it) }
        set(value) { coreLabelStackSeparator.breakPosition = value.coreLabelStackSeparatorBreakPosition }

    /**
     * Whether the separator is forced or not. When accessing this property, it returns true if the separator is forced, otherwise it returns false. For example, given the text stack line one\line two.
     * If this property is set to true, the text will be split at the specified location, even if it is impossible or illegible and makes no sense to the user.
     */
    public var forced: Boolean
        get() = coreLabelStackSeparator.forced
        set(value) { coreLabelStackSeparator.forced = value }

    /**
     * The separator for a label. When accessing this property, it returns the string to separate the multi-line label. For example, in a separator defined as 'line1\r\line2', the string to separate the multi-line label is '\r\'.
     */
    public var separator: String
        get() = coreLabelStackSeparator.separator
        set(value) { coreLabelStackSeparator.separator = value }

    /**
     * Filled on the first read of unknownJson; the isInitialized check on this lateinit field
     * takes the place of a nullable field.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    /**
     * The unknown JSON properties of the LabelStackSeparator object, created on first access.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // After the first read the cached map is returned and
            // coreLabelStackSeparator.unknownJSON is not converted again.
            if (!this::_unknownJson.isInitialized) {
                _unknownJson = coreLabelStackSeparator.unknownJSON.let { it.convertToPublic<String, Any>() }
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * The unsupported JSON properties of the LabelStackSeparator object, created on first access.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Same lazy pattern as unknownJson, kept in its own field so reading one map never
            // converts the other.
            if (!this::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreLabelStackSeparator.unsupportedJSON.let { it.convertToPublic<String, Any>() }
            }
            return _unsupportedJson
        }

    /**
     * Whether the separator is visible or not.
     */
    public var visible: Boolean
        get() = coreLabelStackSeparator.visible
        set(value) { coreLabelStackSeparator.visible = value }

    /**
     * Wraps an existing core separator through the internal constructor, so the public object
     * reads and writes that same core object's properties.
     */
    internal object Factory :
        WrappingFactory<CoreLabelStackSeparator, LabelStackSeparator>(::LabelStackSeparator)

    public companion object {
        /**
         * Creates a LabelStackSeparator from a JSON string, or null if the JSON string doesn't represent a LabelStackSeparator.
         */
        public fun fromJsonOrNull(json: String): LabelStackSeparator? =
            try {
                // Any Throwable from parsing or wrapping ends up as null, not just malformed JSON,
                // so the cause never reaches the caller.
                Factory.convertToPublic(CoreLabelStackSeparator.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
    }
}
