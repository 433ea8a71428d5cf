package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceFunctionOutput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object that is used to get a result of a trace function within a utility trace.
 * When used in association with a utility trace filter result, a trace function
 * computes values for each utility element traced through. The results of the computation
 * are returned in [UtilityTraceFunctionOutput] objects.
 */
public class UtilityTraceFunctionOutput internal constructor(
    internal val coreUtilityTraceFunctionOutput: CoreUtilityTraceFunctionOutput
) {
    /**
     * The trace function whose value this traced function output represents.
     */
    private var _function: UtilityTraceFunction? = null
    public val function: UtilityTraceFunction
        get() {
            if (_function == null) {
                // There is no public constructor, so these caches always start empty and fill on
                // first read.
                _function = UtilityTraceFunction.Factory.convertToPublic(coreUtilityTraceFunctionOutput.function)
            }
            return _function!!
        }

    /**
     * The value of the traced function resulting from a utility trace.
     */
    private var _result: Any? = null
    public val result: Any
        get() {
            if (_result == null) {
                // The result arrives as a generic core element and is converted to a public value
                // once, then cached.
                _result = coreUtilityTraceFunctionOutput.result.convertToPublic()
            }
            return _result!!
        }

    /**
     * Outputs are obtained only by wrapping a core object through this factory.
     */
    public object Factory : WrappingFactory<
        CoreUtilityTraceFunctionOutput,
        UtilityTraceFunctionOutput
    >(
        ::UtilityTraceFunctionOutput
    )
}
