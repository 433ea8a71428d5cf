package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValueType

/**
 * The distinct types of contingent values.
 */
public sealed class ContingentValueType(internal val coreContingentValueType: CoreContingentValueType) {
    /**
     * Indicates that the contingency defines a coded value.
     */
    public object ContingentCodedValue : ContingentValueType(CoreContingentValueType.CONTINGENTCODEDVALUE)
    /**
     * Indicates that the contingency defines an allowed range of values.
     */
    public object ContingentRangeValue : ContingentValueType(CoreContingentValueType.CONTINGENTRANGEVALUE)
    /**
     * Indicates that the contingency defines a null value for the field.
     */
    public object ContingentNullValue : ContingentValueType(CoreContingentValueType.CONTINGENTNULLVALUE)
    /**
     * Indicates that the contingency defines everything else not matched.
     */
    public object ContingentAnyValue : ContingentValueType(CoreContingentValueType.CONTINGENTANYVALUE)

    /**
     * Maps each core constant to its singleton, so results can be compared by identity. The when
     * has no else branch, so a new core constant fails compilation until it gets a branch here.
     */
    public object Factory {
        public fun convertToPublic(coreContingentValueType: CoreContingentValueType): ContingentValueType =
            when (coreContingentValueType) {
                CoreContingentValueType.CONTINGENTCODEDVALUE -> ContingentCodedValue
                CoreContingentValueType.CONTINGENTRANGEVALUE -> ContingentRangeValue
                CoreContingentValueType.CONTINGENTNULLVALUE -> ContingentNullValue
                CoreContingentValueType.CONTINGENTANYVALUE -> ContingentAnyValue
            }
    }
}
