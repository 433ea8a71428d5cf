package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that symbolizes features based on their attributes.
 * The features are grouped together based on a specific field value they share.
 * When a feature has its common attribute values compare equally to a unique value
 * definition's values, it is symbolized with that unique value's symbol.
 * If no unique value definition symbol matches, it is symbolized with the default symbol.
 *
 * If no unique value definitions match the feature, then the default symbol is used. If the default symbol is null, no symbol is used.
 */
public class UniqueValueRenderer(coreUniqueValueRenderer: CoreUniqueValueRenderer, addToCache: Boolean) :
    Renderer(coreUniqueValueRenderer) {

    /**
     * The same object is also passed to Renderer. This typed reference gives access to the
     * unique-value members.
     */
    internal val coreUniqueValueRenderer: CoreUniqueValueRenderer = coreUniqueValueRenderer

    /**
     * Null until fieldNames is first read. After that, every read returns this same list instance.
     */
    private var _fieldNames: MutableListImpl<String>? = null

    private var _uniqueValues: MutableListImpl<UniqueValue>? = null

    /**
     * When addToCache is true, this wrapper is registered for its core object, so the factory
     * returns this instance for it. The public constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUniqueValueRenderer, this)
        }
    }

    /**
     * Creates a unique value renderer. If the [fieldNames] parameter is omitted,
     * the field names of the object is set to an empty array. If the [uniqueValues] parameter
     * is omitted, the unique values of the object is set to an empty array. If the [defaultLabel]
     * parameter is omitted, the default label of the object is set to an empty string.
     * If the [defaultSymbol] parameter is omitted, the default symbol of the object is set to null.
     *
     * @param fieldNames names of attribute fields used to define the value categories
     * @param uniqueValues array containing the properties that define the distinct value categories
     * @param defaultLabel label for features that do not match any definitions, shown in legends as
     * the 'other' category
     * @param defaultSymbol symbol used to render features that do not match any definitions
     * @constructor Creates a mutable UniqueValueRenderer
     */
    public constructor(
        fieldNames: Iterable<String> = listOf(),
        uniqueValues: Iterable<UniqueValue> = listOf(),
        defaultLabel: String = "",
        defaultSymbol: Symbol? = null
    ) : this(
        CoreUniqueValueRenderer(
            fieldNames.createCoreVector(CoreElementType.STRING),
            uniqueValues.createCoreVector(CoreElementType.UNIQUEVALUE),
            defaultLabel,
            defaultSymbol?.coreSymbol
        ),
        true
    ) {
        // set the result if all arguments are ok
        _defaultSymbol = defaultSymbol
    }

    /**
     * Returns a cloned UniqueValueRenderer.
     *
     * @return a clone of the Renderer object.
     */
    public override fun clone(): UniqueValueRenderer {
        // The core clone is typed as the base core renderer, so it is cast back. The cast throws
        // ClassCastException if the clone is another kind, and the !! throws if the factory
        // returns null.
        return Factory.convertToPublic(coreUniqueValueRenderer.clone() as CoreUniqueValueRenderer)!!
    }

    /**
     * Gets and sets the label for features that do not match any definitions.
     */
    public var defaultLabel: String
        get() = coreUniqueValueRenderer.defaultLabel
        set(value) {
            coreUniqueValueRenderer.defaultLabel = value
        }

    /**
     * The symbol used to render features that do not fall into any of the defined categories.
     */
    private var _defaultSymbol: Symbol? = null
    /**
     * The getter caches only a non-null result. A null core default symbol is looked up again on
     * every read.
     */
    public var defaultSymbol: Symbol?
        get() = _defaultSymbol
            ?: Symbol.Factory.convertToPublic(coreUniqueValueRenderer.defaultSymbol).also { _defaultSymbol = it }
        set(value) {
            // The cache is updated along with the core, so the getter returns the same Symbol
            // instance that was set.
            _defaultSymbol = value
            coreUniqueValueRenderer.defaultSymbol = value?.coreSymbol
        }

    /**
     * The list of attribute fields used to define the categories.
     */
    public val fieldNames: List<String>
        get() = _fieldNames ?: coreUniqueValueRenderer.fieldNames.convertToPublic<String>()
            .also { _fieldNames = it }

    /**
     * The list of unique value categories.
     * Each category has its own symbol and label.
     */
    public val uniqueValues: List<UniqueValue>
        get() = _uniqueValues ?: coreUniqueValueRenderer.uniqueValues.convertToPublic<UniqueValue>()
            .also { _uniqueValues = it }

    /**
     * A Factory used to convert [CoreUniqueValueRenderer] to [UniqueValueRenderer].
     *
     * @suppress
     */
    internal object Factory :
        WrapperCachingFactory<CoreUniqueValueRenderer, UniqueValueRenderer>(::UniqueValueRenderer)

}
