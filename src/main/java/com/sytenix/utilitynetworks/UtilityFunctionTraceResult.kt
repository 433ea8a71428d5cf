package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityFunctionTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A utility trace result that contains a set of utility trace function outputs.
 */
public class UtilityFunctionTraceResult internal constructor(
    internal val coreUtilityFunctionTraceResult: CoreUtilityFunctionTraceResult
) : UtilityTraceResult(coreUtilityFunctionTraceResult) {

    /**
     * The core result is shared with the base class. functionOutputs is converted from the core
     * list again on every read, so each read yields a new list.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityFunctionTraceResult, UtilityFunctionTraceResult>(
            { coreUtilityFunctionTraceResult ->
                UtilityFunctionTraceResult(coreUtilityFunctionTraceResult)
            }
        )

    /**
     * The function results (outputs) associated with the trace result.
     *
     * the list of [UtilityTraceFunctionOutput]s
     */
    public val functionOutputs: List<UtilityTraceFunctionOutput>
        get() = coreUtilityFunctionTraceResult.functionOutputs.convertToPublic()
}
