package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUniqueValue
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Represents a unique value - a definition which will be used to render features based on a
 * specific value for one of the attribute fields.
 *
 * A unique value object defines the symbol used to render the features that match attribute
 * field value(s), the label used in the legend, as well as the description. It can also
 * contain alternate symbols that can be used in situations where an alternate representation
 * of the feature is needed, for example on a selected feature. Unique value definitions are
 * used by the [UniqueValueRenderer]. The UniqueValue provides a structured representation of
 * the one or more matching field values.
 */
public class UniqueValue(coreUniqueValue: CoreUniqueValue, addToCache: Boolean) : JsonSerializable {

    /**
     * All public properties read from and write to this core object. The wrapper keeps only lazily
     * built caches of list and symbol views of it.
     */
    internal val coreUniqueValue: CoreUniqueValue = coreUniqueValue

    /**
     * Serializes the same core object, so toJson reflects every change made through the setters,
     * with no copy to keep in sync.
     */
    private val jsonDelegate = JsonSerializableImpl(coreUniqueValue)

    /**
     * Null until alternateSymbols is first read. After that, every read returns this same list
     * instance.
     */
    private var _alternateSymbols: MutableListImpl<Symbol>? = null


    private var _values: MutableListImpl<Any>? = null


    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null


    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * When addToCache is true, this wrapper is registered for its core object.
     * Factory.convertToPublic on that core object then returns this instance instead of building a
     * new one. The public constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUniqueValue, this)
        }
    }

    /**
     * Creates a mutable unique value. If the [description] parameter is omitted,
     * the description of the object is set to an empty string. If the [label] parameter is omitted,
     * the label of the object is set to an empty string. If the [symbol] parameter is omitted,
     * the symbol of the object is set to null. If the [values] parameter is omitted,
     * the values of the object is set to an empty array. If the [alternateSymbols] parameter is
     * omitted, the alternate symbols of the object is set to an empty array. The alternate symbols are
     * a list of symbols that can be used in circumstances where feature is displayed as highlighted or
     * selected, or when some other alternate representation of the feature is needed
     *
     * @param description description for the unique value, which is shown in the legend when
     * displaying value and label (only if available)
     * @param label label used for the unique value, which is shown in the legend
     * @param symbol symbol used to render the features with the provided values
     * @param values values used to determine the symbol for features, can be Number or String
     * @param alternateSymbols additional symbols that can be used for specific cases (e.g., selected or highlighted features)
     * @constructor Creates a mutable UniqueValue
     */
    public constructor(
        description: String = "",
        label: String = "",
        symbol: Symbol? = null,
        values: Iterable<Any> = listOf(),
        alternateSymbols: Iterable<Symbol> = listOf()
    ) : this(
        CoreUniqueValue(
            description,
            label,
            symbol?.coreSymbol,
            values.createCoreVector(CoreElementType.VARIANT),
            alternateSymbols.createCoreArray(CoreElementType.SYMBOL)
        ),
        true
    ) {
        // set the result if all arguments are ok
        _symbol = symbol
    }

    /** Creates a clone of the UniqueValue object and all its sub objects.
     *
     * @return new instance of this object as a UniqueValue
     */
    public fun clone(): UniqueValue {
        // The core clone is a new core object, so the factory wraps it in a new UniqueValue. The
        // !! throws if the factory returns null.
        return Factory.convertToPublic(coreUniqueValue.clone())!!
    }

    public override fun equals(other: Any?): Boolean {
        // Equality compares the core objects, not wrapper identity. Two wrappers around equal core
        // values are therefore equal.
        return other != null && other is UniqueValue && coreUniqueValue == other.coreUniqueValue
    }

    /**
     * The list of symbols that can be used in circumstances where the feature is displayed as
     * highlighted or selected, or when some other alternate representation of the feature is needed.
     *
     * @return the list of alternate symbols
     */
    public val alternateSymbols: List<Symbol>
        get() = _alternateSymbols ?: coreUniqueValue.alternateSymbols.convertToPublic<Symbol>()
            .also { _alternateSymbols = it }

    /**
     * Gets and sets the description to be shown in the legend.
     */
    public var description: String
        get() = coreUniqueValue.description
        set(value) {
            coreUniqueValue.description = value
        }

    /**
     * Gets and sets the label to be shown in the legend.
     */
    public var label: String
        get() = coreUniqueValue.label
        set(value) {
            coreUniqueValue.label = value
        }

    /**
     * The symbol used to render features with the specified attribute values.
     */
    private var _symbol: Symbol? = null
    /**
     * The getter caches only a non-null result. If the core symbol is null, every read asks the
     * core again.
     */
    public var symbol: Symbol?
        get() = _symbol ?: Symbol.Factory.convertToPublic(coreUniqueValue.symbol)
            .also { _symbol = it }
        set(value) {
            // The cache is updated along with the core. A later read then returns the same Symbol
            // instance that was set, not a fresh wrapper.
            _symbol = value
            coreUniqueValue.symbol = value?.coreSymbol
        }

    /**
     * Any unknown JSON content in the serialized form of this object.
     */
    internal val unknownJson: MutableMap<String, Any>
        get() = _unknownJson ?: coreUniqueValue.unknownJSON.convertToPublic<String, Any>()
            .also { _unknownJson = it }

    /**
     * Any JSON content that is for an unsupported object in the serialized form of this object.
     */
    internal val unsupportedJson: MutableMap<String, Any>
        get() = _unsupportedJson ?: coreUniqueValue.unsupportedJSON.convertToPublic<String, Any>()
            .also { _unsupportedJson = it }

    /**
     * The list of values.
     */
    public val values: List<Any>
        get() = _values ?: coreUniqueValue.values.convertToPublic<Any>().also { _values = it }

    public override fun hashCode(): Int {
        // Derived from the core hash, so equal core objects give equal hash codes, consistent with
        // equals. toInt narrows the value to 32 bits.
        return coreUniqueValue.hash.toInt()
    }

    public override fun toJson(): String {
        return jsonDelegate.toJson()
    }

    /**
     * Builds wrappers through the primary constructor, which takes the core object and the
     * addToCache flag.
     */
    internal object Factory : WrapperCachingFactory<CoreUniqueValue, UniqueValue>(::UniqueValue)

    public companion object {
        /**
         * Any Throwable from parsing or wrapping makes this return null instead of propagating.
         */
        public fun fromJsonOrNull(json: String): UniqueValue? {
            return try {
                Factory.convertToPublic(CoreUniqueValue.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }
}
