package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityPropagatorFunctionType

/**
 * Three singleton cases, each holding its core function type so it can be passed back to the core
 * layer.
 */
sealed class UtilityPropagatorFunctionType {

    /**
     * Perform a bitwise AND operation on the value when propagating across features.
     */
    object BitwiseAnd : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.BITWISEAND)

    /**
     * Take the maximum value between the neighboring value and current value.
     */
    object Max : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.MAX)

    /**
     * Take the minimum value between the neighboring value and current value.
     */
    object Min : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.MIN)

    /**
     * Only the nested objects can call this, so BitwiseAnd, Max and Min are the only instances.
     */
    private constructor(
        coreUtilityPropagatorFunctionType:
        CoreUtilityPropagatorFunctionType
    ) {
        this.coreUtilityPropagatorFunctionType = coreUtilityPropagatorFunctionType
    }

    /**
     * Converts an [CoreUtilityPropagatorFunctionType] instance to a [UtilityPropagatorFunctionType].
     */
    public object Factory {
        public fun convertToPublic(
            coreUtilityPropagatorFunctionType:
            CoreUtilityPropagatorFunctionType
        ): UtilityPropagatorFunctionType {
            // This when has no else branch, so every core function type must be listed; a new core
            // value will not compile until mapped here.
            return when (coreUtilityPropagatorFunctionType) {
                CoreUtilityPropagatorFunctionType.BITWISEAND -> BitwiseAnd
                CoreUtilityPropagatorFunctionType.MAX -> Max
                CoreUtilityPropagatorFunctionType.MIN -> Min
            }
        }
    }

    /**
     * Set once in the constructor; internal, so callers outside the module see only the public
     * case.
     */
    internal val coreUtilityPropagatorFunctionType: CoreUtilityPropagatorFunctionType
}
