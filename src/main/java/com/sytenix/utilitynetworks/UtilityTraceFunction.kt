package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceFunction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a utility network trace function. When used in a [UtilityTraceFilterResult], trace
 * functions are used to compute values for each element traces through. The values are returned in
 * [UtilityTraceFunctionOutput] objects, which contain instances of the `UtilityTraceFunction` used
 * to compute them.
 */
public class UtilityTraceFunction internal constructor(
    internal val coreUtilityTraceFunction: CoreUtilityTraceFunction
) {
    /**
     * Creates a utility trace function based on specified function type and network attribute.
     *
     * If the trace function type is set to e.g. sum or max, a specific network attribute having
     * numeric values can be assigned to the trace function.
     *
     * @param functionType The type specifying what operation (minimum, maximum, sum, and so on)
     * should be computed along the utility element features being traversed.
     * @param networkAttribute The [UtilityNetworkAttribute] on which the operation (minimum,
     * maximum, sum, and so on) should be computed.
     * @param condition The [UtilityTraceCondition] that should be satisfied to apply the function.
     */
    public constructor(
        functionType: UtilityTraceFunctionType,
        networkAttribute: UtilityNetworkAttribute,
        condition: UtilityTraceCondition? = null
    ) : this(
        createCoreUtilityTraceFunction(functionType, networkAttribute, condition)
    ) {
        // This body runs after the property initializers, which set both caches to null. Seeding
        // them here makes the getters return the caller's objects instead of fresh wrappers.
        _networkAttribute = networkAttribute
        _condition = condition
    }

    /**
     * The condition that should be satisfied to apply the function.
     */
    private var _condition: UtilityTraceCondition? = null
    public var condition: UtilityTraceCondition?
        get() {
            // A null condition is never cached, so a function without a condition asks the core
            // again on every read.
            if (_condition == null) {
                _condition = UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceFunction.condition)
            }
            return _condition
        }
        set(value) {
            // Cache and core are updated together so the getter and the trace see the same
            // condition.
            _condition = value
            coreUtilityTraceFunction.condition = value?.coreUtilityTraceCondition
        }

    /**
     * The type specifying what operation (minimum, maximum, sum, and so on) should be computed
     * along the utility elements being traversed.
     */
    public val functionType: UtilityTraceFunctionType
        get() = UtilityTraceFunctionType.Factory.convertToPublic(coreUtilityTraceFunction.functionType)

    /**
     * The network attribute on which the trace function should be computed.
     */
    private var _networkAttribute: UtilityNetworkAttribute? = null
    public val networkAttribute: UtilityNetworkAttribute
        get() {
            if (_networkAttribute == null) {
                _networkAttribute =
                    UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityTraceFunction.networkAttribute)
            }
            // The declared type is non-null, so this throws if the conversion yields null.
            return _networkAttribute!!
        }

    public object Factory : WrappingFactory<
        CoreUtilityTraceFunction,
        UtilityTraceFunction
    >(
        ::UtilityTraceFunction
    )

    /**
     * The helper lives in the companion because it is called inside the this(...) delegation,
     * where instance members are not yet available.
     */
    public companion object {
        /** Picks the core constructor depending on whether a condition is given. */
        private fun createCoreUtilityTraceFunction(
            functionType: UtilityTraceFunctionType,
            networkAttribute: UtilityNetworkAttribute,
            condition: UtilityTraceCondition? = null
        ): CoreUtilityTraceFunction =
            if (condition == null) {
                // A null condition selects the two-argument core constructor rather than passing
                // null to the three-argument one.
                CoreUtilityTraceFunction(
                    functionType.coreUtilityTraceFunctionType,
                    networkAttribute.coreUtilityNetworkAttribute
                )
            } else {
                CoreUtilityTraceFunction(
                    functionType.coreUtilityTraceFunctionType,
                    networkAttribute.coreUtilityNetworkAttribute,
                    condition.coreUtilityTraceCondition
                )
            }
    }
}
