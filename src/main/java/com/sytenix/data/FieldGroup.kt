package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFieldGroup
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grouping of editing restraints for fields in a feature table.
 *
 * A field group has a name and contains one or more fields.
 */
public class FieldGroup internal constructor(
    internal val coreFieldGroup: CoreFieldGroup
) {
    /**
     * The contingencies for the field group.
     */
    public val contingencies: List<Contingency>
        get() = coreFieldGroup.contingencies.convertToPublic()

    /**
     * The fields of the field group.
     */
    public val fields: List<String>
        get() = coreFieldGroup.fields.convertToPublic()

    /**
     * The name of the field group.
     */
    public val name: String
        get() = coreFieldGroup.name

    /**
     * Specifies if this field group is a restrictive editing field or not.
     */
    public val isEditingRestrictive: Boolean
        get() = coreFieldGroup.isEditingRestrictive

    /**
     * The constructor is internal, so this factory is the only way a FieldGroup is made from a
     * CoreFieldGroup.
     */
    internal object Factory : WrappingFactory<CoreFieldGroup, FieldGroup>(::FieldGroup)
}

/**
 * Exposes the wrapped core group as a CoreElement.
 */
public val FieldGroup.coreElementForFieldGroup: CoreElement
    get() = CoreElement.fromFieldGroup(
        this.coreFieldGroup
    )
