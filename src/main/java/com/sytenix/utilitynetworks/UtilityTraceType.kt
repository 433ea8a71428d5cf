/*
 * Wraps each core trace type in a singleton public object, so callers work with a closed set of
 * Kotlin types instead of the core enum. Factory.convertToPublic maps a core value to its object,
 * and each object keeps its core value for passing back to the core layer.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceType

/**
 * The private constructor limits instances to the seven nested objects below, so a trace type can
 * be compared by identity.
 */
public sealed class UtilityTraceType private constructor(
    /**
     * @exclude
     */
    internal val coreUtilityTraceType: CoreUtilityTraceType
) {
    // nested object Factory class
    public object Factory {
        /**
         * Converts a [CoreUtilityTraceType] to [UtilityTraceType]
         * @param coreUtilityTraceType [CoreUtilityTraceType] instance
         * @return [UtilityTraceType] instance
         */
        fun convertToPublic(coreUtilityTraceType: CoreUtilityTraceType): UtilityTraceType {
            // The when is an expression over the enum, so a core constant added without a branch
            // here fails to compile.
            return when (coreUtilityTraceType) {
                CoreUtilityTraceType.CONNECTED -> Connected
                CoreUtilityTraceType.SUBNETWORK -> Subnetwork
                CoreUtilityTraceType.UPSTREAM -> Upstream
                CoreUtilityTraceType.DOWNSTREAM -> Downstream
                CoreUtilityTraceType.ISOLATION -> Isolation
                CoreUtilityTraceType.LOOPS -> Loops
                CoreUtilityTraceType.SHORTESTPATH -> ShortestPath
            }
        }
    }

    public object Connected : UtilityTraceType(CoreUtilityTraceType.CONNECTED)

    public object Subnetwork : UtilityTraceType(CoreUtilityTraceType.SUBNETWORK)

    public object Upstream : UtilityTraceType(CoreUtilityTraceType.UPSTREAM)

    public object Downstream : UtilityTraceType(CoreUtilityTraceType.DOWNSTREAM)

    public object Isolation : UtilityTraceType(CoreUtilityTraceType.ISOLATION)

    public object Loops : UtilityTraceType(CoreUtilityTraceType.LOOPS)

    public object ShortestPath : UtilityTraceType(CoreUtilityTraceType.SHORTESTPATH)
}
