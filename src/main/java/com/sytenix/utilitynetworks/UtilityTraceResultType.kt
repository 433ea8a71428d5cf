package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreUtilityTraceResultType

/**
 * Each subclass is a singleton that wraps one core value. The private constructor keeps the set
 * closed, so convertToPublic returns these same objects and results can be compared by identity.
 */
public sealed class UtilityTraceResultType private constructor(
    internal val coreUtilityTraceResultType: CoreUtilityTraceResultType
) {
    /**
     * @exclude
     */
    public object Factory {
        /**
         * Converts a [CoreUtilityTraceResultType] to a [UtilityTraceResultType].
         *
         * @param coreUtilityTraceResultType [CoreUtilityTraceResultType] instance.
         * @return [UtilityTraceResultType] instance.
         */
        fun convertToPublic(
            coreUtilityTraceResultType: CoreUtilityTraceResultType
        ): UtilityTraceResultType = when (coreUtilityTraceResultType) {
            // This when has no else branch and must cover every core value. A new core result type
            // will stop the build here until it gets a case.
            CoreUtilityTraceResultType.ELEMENTS -> Elements
            CoreUtilityTraceResultType.FUNCTIONOUTPUTS -> FunctionOutputs
            CoreUtilityTraceResultType.GEOMETRY -> Geometry
        }
    }

    /**
     * The trace result provides [UtilityElement] objects for each element added to
     * the result, for each point and line feature in the network that meets the trace
     * criteria, including arcade expressions.
     */
    public object Elements : UtilityTraceResultType(CoreUtilityTraceResultType.ELEMENTS)

    /**
     * The trace result provides [UtilityTraceFunctionOutput] objects for each function
     * evaluation added to the result.
     */
    public object FunctionOutputs : UtilityTraceResultType(CoreUtilityTraceResultType.FUNCTIONOUTPUTS)

    /**
     * The trace result provides minimum enclosing polygon geometries, but does not
     * include all features in the enclosing geometry.
     */
    public object Geometry : UtilityTraceResultType(CoreUtilityTraceResultType.GEOMETRY)
}

/**
 * @exclude
 */
internal val UtilityTraceResultType.coreElementForUtilityTraceResultType: CoreElement
    get() = CoreElement.fromUtilityTraceResultType(coreUtilityTraceResultType)
