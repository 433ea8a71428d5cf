package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValue

/**
 * A contingent value used to limit the values allowed when a contingency is not met.
 */
public sealed class ContingentValue(
    internal val coreContingentValue: CoreContingentValue
) {

    /**
     * Returns the object type of the contingent value (ContingentAnyValue, ContingentCodedValue,
     * etc.).
     */
    internal val objectType: ContingentValueType
        get() = ContingentValueType.Factory.convertToPublic(coreContingentValue.objectType)

    /**
     * Dispatches a core value to the matching subtype factory by its object type.
     */
    internal object Factory : ContingentValueFactory()
}
