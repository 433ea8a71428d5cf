package com.sytenix.data

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A generic field in a data source. Defines the schema that describes the attribute data.
 */
public class Field(
    internal val coreField: CoreField
) {
    /**
     * Creates a field with the specified properties.
     *
     * @param fieldType The type of the field.
     * @param name The internal name of the field.
     * @param alias The alias name of the field.
     * @param length The length of the field where relevant (ex. length of string). Defaults to zero.
     * @param domain The domain of the field, which restricts the range of values allowed in the field.
     * The default is null which indicates no domain has been set.
     * @param isEditable `true` if the new field should be editable. Default is `true`.
     * @param isNullable `true` if the new field should allow null values. Default is `true`.
     */
    public constructor(
        fieldType: FieldType,
        name: String,
        alias: String,
        length: Int = 0,
        domain: Domain? = null,
        isEditable: Boolean = true,
        isNullable: Boolean = true
    ) : this(
        CoreField(
            fieldType.coreFieldType,
            name,
            alias,
            length,
            domain?.coreDomain,
            isEditable,
            isNullable
        )
    ) {
        // The property initialisers, including `_domain = null`, run inside the primary
        // constructor before this body. This assignment therefore sticks, and `domain` returns the
        // caller's own Domain instead of wrapping the core domain again.
        _domain = domain
    }

    /**
     * The readable name of the field.
     */
    public val alias: String get() = coreField.alias

    // Cached public wrapper of the core domain.
    private var _domain: Domain? = null

    /**
     * A field can have a domain that restricts the range of values allowed in the given Field.
     * `null` indicates no domain has been set for the Field.
     */
    public val domain: Domain?
        get() = _domain
            ?: Domain.Factory.convertToPublic(coreField.domain)
                .also { _domain = it }

    /**
     * `true` if the field can be edited.
     */
    public val editable: Boolean get() = coreField.editable

    /**
     * The type of the field.
     */
    public val fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreField.fieldType)

    /**
     * The maximum length of the field.
     */
    public val length: Int get() = coreField.length

    /**
     * The internal name of the field.
     */
    public val name: String get() = coreField.name

    /**
     * `true` if the field allows null values.
     */
    public val nullable: Boolean get() = coreField.nullable

    /**
     * Converts this `Field` object to its JSON representation.
     *
     * @return JSON representation of this object.
     */
    public fun toJson(): String = coreField.toJSON()

    /**
     * Wraps an existing CoreField through the primary constructor, so `_domain` starts empty and
     * is filled on the first read of `domain`.
     */
    internal object Factory : WrappingFactory<CoreField, Field>(::Field)

    public companion object {

        /**
         * Returns a `Field` created from the JSON object, or null if the
         * JSON object is invalid.
         */
        public fun fromJsonOrNull(json: String): Field? {
            // Any Throwable, from parsing or from wrapping, becomes null, so invalid JSON never
            // reaches the caller as an exception.
            val field = try {
                Factory.convertToPublic(CoreField.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
            return field
        }
    }
}

/**
 * Exposes the wrapped core field as a CoreElement, built from the same coreField this Field reads
 * from.
 */
public val Field.coreElementForField: CoreElement
    get() = CoreElement.fromField(
        this.coreField
    )
