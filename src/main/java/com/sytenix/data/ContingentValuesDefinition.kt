package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingentValuesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the contingent values for each field group a field is included in.
 */
public class ContingentValuesDefinition(
    internal val coreContingentValuesDefinition: CoreContingentValuesDefinition,
) : Loadable by LoadableImplWithCore(coreContingentValuesDefinition) {

    /**
     * A list of field groups associated with the ContingentValuesDefinition.
     */
    public val fieldGroups: List<FieldGroup>
        get() = coreContingentValuesDefinition.fieldGroups.convertToPublic()

    /**
     * Wraps a core definition in the public class. Loading is delegated to that same core object
     * through LoadableImplWithCore.
     */
    public object Factory : WrappingFactory<CoreContingentValuesDefinition, ContingentValuesDefinition>({
        ContingentValuesDefinition(it)
    })
}
