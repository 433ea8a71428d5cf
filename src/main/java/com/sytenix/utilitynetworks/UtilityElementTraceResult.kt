package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityElementTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A utility trace result that contains a set of utility elements.
 */
public class UtilityElementTraceResult internal constructor(
    internal val coreUtilityElementTraceResult: CoreUtilityElementTraceResult
) : UtilityTraceResult(coreUtilityElementTraceResult) {

    /**
     * The same core object also goes to the UtilityTraceResult base, so both views read one
     * underlying result.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityElementTraceResult, UtilityElementTraceResult>(
            { coreUtilityElementTraceResult ->
                UtilityElementTraceResult(coreUtilityElementTraceResult)
            }
        )

    /**
     * Gets the trace elements associated with the trace result.
     *
     * The list of [UtilityElement]s.
     */
    public val elements: List<UtilityElement> get() = coreUtilityElementTraceResult.elements.convertToPublic()
}
