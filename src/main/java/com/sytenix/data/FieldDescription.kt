package com.sytenix.data

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFieldDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A description of a field in a data source or layer.
 *
 * Each field has a name, a type, and a length.
 *
 * Refer to Field for more detail about fields.
 */
public class FieldDescription internal constructor(
    internal val coreFieldDescription: CoreFieldDescription
) {
    /**
     * Creates a field description with the given name and field type for a field in a table.
     *
     * @param name  the name of the field.
     * @param fieldType  the type of the field.
     */
    public constructor(name: String, fieldType: FieldType): this(
        CoreFieldDescription(
            name, fieldType.coreFieldType
        )
    )

    /**
     * The alias of the field.
     */
    public var alias: String
        get() = coreFieldDescription.alias
        set(value) {
            // Writes straight through to the core object. Nothing is held in this class, so the
            // getter always reads back the core's current value.
            coreFieldDescription.alias = value
        }

    /**
     * The name of the domain assigned to the field.
     */
    public var domainName: String
        get() = coreFieldDescription.domainName
        set(value) {
            coreFieldDescription.domainName = value
        }

    /**
     * Indicates if the field is editable or not.
     */
    public var editable: Boolean
        get() = coreFieldDescription.editable
        set(value) {
            coreFieldDescription.editable = value
        }

    /**
     * The type of the field.
     */
    public var fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(
            coreFieldDescription.fieldType
        )
        set(value) {
            // Only the core enum is stored. The getter maps it back through FieldType.Factory,
            // which returns the same singleton object that was set.
            coreFieldDescription.fieldType = value.coreFieldType
        }

    /**
     * The field's length.
     */
    public var length: Int
        get() = coreFieldDescription.length
        set(value) {
            coreFieldDescription.length = value
        }

    /**
     * The field name.
     */
    public var name: String
        get() = coreFieldDescription.name
        set(value) {
            coreFieldDescription.name = value
        }

    /**
     * Indicates if the field is nullable or not.
     */
    public var nullable: Boolean
        get() = coreFieldDescription.nullable
        set(value) {
            coreFieldDescription.nullable = value
        }

    /**
     * The primary constructor is internal, so code outside the module gets wrappers of existing
     * core descriptions only through this factory.
     */
    internal object Factory : WrappingFactory<CoreFieldDescription, FieldDescription>(::FieldDescription)
}

/**
 * Exposes the wrapped core description as a CoreElement.
 */
public val FieldDescription.coreElementForFieldDescription: CoreElement
    get() = CoreElement.fromFieldDescription(
        this.coreFieldDescription
    )
