package com.sytenix.data

import com.sytenix.internal.collections.ListImpl
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingentValuesResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains a collection of contingent values for a field.
 *
 * The contingent values result can be queried to get the list of contingent values or the contingent values grouped by the field group.
 */
public class ContingentValuesResult(internal val coreContingentValuesResult: CoreContingentValuesResult) {
    /**
     * The list of all contingent values, in no particular order. To query the contingent values grouped by the field group,
     * use [byFieldGroup].
     */
    public val allGroups: List<ContingentValue>
        get() = coreContingentValuesResult.contingentValuesAllGroups.convertToPublic()

    /**
     * Filled on the first read of byFieldGroup and reused afterwards, unlike allGroups, which
     * converts the core list on every read.
     */
    private lateinit var _byFieldGroup: MutableDictionaryImpl<String, ListImpl<ContingentValue>>

    /**
     * Dictionary keyed by field group name, where each value is a list of contingent values for a field.
     */
    public val byFieldGroup: Map<String, List<ContingentValue>>
        get() {
            // Only the first read converts the core map. Every later read returns the same map
            // instance.
            if (!::_byFieldGroup.isInitialized) {
                _byFieldGroup = coreContingentValuesResult.contingentValuesByFieldGroup.convertToPublic()
            }
            return _byFieldGroup
        }

    /**
     * Wraps a core result in the public class; the byFieldGroup cache starts empty for each
     * wrapper.
     */
    public object Factory : WrappingFactory<CoreContingentValuesResult, ContingentValuesResult>({
        ContingentValuesResult(it)
    })
}
