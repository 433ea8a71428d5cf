package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDomain
import com.sytenix.internal.jni.CoreElement
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Base class for domains, which define valid values for fields in a table or feature class.
 */
public sealed class Domain(
    internal val coreDomain: CoreDomain
) : JsonSerializable by JsonSerializableImpl(coreDomain) {

    public companion object {
        /**
         * Parses a JSON string and returns a new domain instance, or null if parsing fails.
         *
         * @param json the JSON string to parse into a domain
         */
        public fun fromJsonOrNull(json: String): Domain? {
            // Any Throwable becomes null, not only parse errors. An unrecognized domain type also
            // gives null, because DomainFactory returns null for it.
            return try {
                Factory.convertToPublic(CoreDomain.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Domains are equal when they wrap equal core domains.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is Domain -> coreDomain == other.coreDomain
            else -> false
        }

    /**
     * Gets the field type for values constrained by this domain.
     */
    public fun getFieldType(): FieldType = FieldType.Factory.convertToPublic(coreDomain.fieldType)

    /**
     * Consistent with equals only while equal core domains give equal core hashes. The core hash
     * is narrowed with toInt().
     */
    override fun hashCode(): Int = coreDomain.hash().toInt()

    public val name: String get() = coreDomain.name

    internal val objectType: DomainType
        get() = DomainType.Factory.convertToPublic(coreDomain.objectType)

    /**
     * Converted on the first read of unknownJson and cached, so later reads return the same map.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unknownJson: Map<String, Any>
        get() {
            if (_unknownJson == null) _unknownJson = coreDomain.unknownJSON.convertToPublic()
            return _unknownJson!!
        }

    /**
     * Cached on the first read, the same way as unknownJson.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() {
            if (_unsupportedJson == null) _unsupportedJson = coreDomain.unsupportedJSON.convertToPublic()
            return _unsupportedJson!!
        }

    /**
     * Dispatches on the core object type to the matching subclass factory.
     */
    public object Factory : DomainFactory()
}

/**
 * A core element created from this domain's core object.
 */
public val Domain.coreElementForDomain: CoreElement
    get() = CoreElement.fromDomain(coreDomain)
