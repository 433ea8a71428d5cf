package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreUtilityPropagator
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.internal.jni.CoreElement

/**
 * A propagator represents a function on network attributes that modifies the value of an attribute (called the result
 * attribute) based on the value of that attribute and another value or a substitution network attribute.
 */
class UtilityPropagator internal constructor(internal val coreUtilityPropagator: CoreUtilityPropagator) {
    /**
     * Wraps through the internal constructor, which leaves the three cached fields null; each
     * getter then fills its field from the core propagator.
     */
    object Factory : WrappingFactory<CoreUtilityPropagator, UtilityPropagator>(
        ::UtilityPropagator
    )

    /**
     * A null field means the value has not been read or supplied yet. The public constructor fills
     * the network attribute and value, but not the substitution attribute.
     */
    private var _networkAttribute: UtilityNetworkAttribute? = null
    private var _substitutionNetworkAttribute: UtilityNetworkAttribute? = null
    private var _value: Any? = null

    constructor(
        networkAttribute: UtilityNetworkAttribute,
        propagatorFunctionType: UtilityPropagatorFunctionType,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any,
        substitutionAttribute: UtilityNetworkAttribute? = null
    ) : this(
        createCoreUtilityPropagator(
            networkAttribute = networkAttribute,
            propagatorFunctionType = propagatorFunctionType,
            comparisonOperator = comparisonOperator,
            value = value,
            substitutionAttribute = substitutionAttribute
        )
    ) {
        // Keeps the caller's own objects, so the getters return them rather than new wrappers
        // converted from the core.
        _networkAttribute = networkAttribute
        _value = value
    }

    /**
     * The comparison operator of this propagator.
     */
    public fun getComparisonOperator(): UtilityAttributeComparisonOperator {
        return UtilityAttributeComparisonOperator.Factory.convertToPublic(
            coreUtilityPropagator.comparisonOperator
        )
    }

    /**
     * A [UtilityNetworkAttribute] instance whose value will be modified by this propagator function.
     */
    public fun getNetworkAttribute(): UtilityNetworkAttribute {
        // !! throws if conversion yields null; nothing is cached then.
        return _networkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(
            coreUtilityPropagator.networkAttribute
        )!!.also {
            _networkAttribute = it
        }
    }

    /**
     * The function applied to attribute values as they pass through network features.
     *
     * Options:
     * - [UtilityPropagatorFunctionType.BitwiseAnd],
     *
     * - [UtilityPropagatorFunctionType.Max],
     *
     * - [UtilityPropagatorFunctionType.Min]
     */
    public fun getPropagatorFunctionType(): UtilityPropagatorFunctionType {
        return UtilityPropagatorFunctionType.Factory.convertToPublic(
            coreUtilityPropagator.propagatorFunctionType
        )
    }

    /**
     * A [UtilityNetworkAttribute] instance providing substitute values, or null if there is none.
     */
    public fun getSubstitutionNetworkAttribute(): UtilityNetworkAttribute? {
        // A null result is also stored as null, so a propagator without a substitution attribute
        // asks the core object again on every call.
        return _substitutionNetworkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(
            coreUtilityPropagator.substitutionNetworkAttribute
        ).also { _substitutionNetworkAttribute = it }
    }

    /**
     * The value used with the comparison operator.
     */
    public fun getValue(): Any {
        // !! throws if the core value converts to null; otherwise the result is cached like the
        // caller-supplied value.
        return _value ?: (coreUtilityPropagator.value.convertToPublic<Any>())!!.also { _value = it }
    }

    internal companion object {
        /**
         * The core propagator has two constructors. let runs only for a non-null
         * substitutionAttribute and picks the five-argument form; otherwise the elvis branch uses
         * the four-argument form.
         */
        private fun createCoreUtilityPropagator(
            networkAttribute: UtilityNetworkAttribute,
            propagatorFunctionType: UtilityPropagatorFunctionType,
            comparisonOperator: UtilityAttributeComparisonOperator,
            value: Any,
            substitutionAttribute: UtilityNetworkAttribute? = null
        ) = substitutionAttribute?.let {
            // substitutionAttribute is smart-cast to non-null inside let.
            CoreUtilityPropagator(
                networkAttribute.coreUtilityNetworkAttribute,
                propagatorFunctionType.coreUtilityPropagatorFunctionType,
                comparisonOperator.coreUtilityAttributeComparisonOperator,
                value.coreElement,
                substitutionAttribute.coreUtilityNetworkAttribute
            )
        } ?: CoreUtilityPropagator(
            networkAttribute.coreUtilityNetworkAttribute,
            propagatorFunctionType.coreUtilityPropagatorFunctionType,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            value.coreElement
        )
    }
}

/**
 * Each read builds a new CoreElement from the propagator's core object. Nothing is cached here.
 */
internal val UtilityPropagator.coreElementForUtilityPropagator: CoreElement
    get() = CoreElement.fromUtilityPropagator(coreUtilityPropagator)
