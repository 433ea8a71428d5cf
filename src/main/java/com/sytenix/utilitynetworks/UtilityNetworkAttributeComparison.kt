package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An expression for comparing an attribute to a value or a second attribute.
 *
 * The expression tests the value of the attribute against a single comparand value
 * or an attribute, using one of the operators defined in [UtilityAttributeComparisonOperator].
 */
public class UtilityNetworkAttributeComparison internal constructor(
    internal val coreUtilityNetworkAttributeComparison: CoreUtilityNetworkAttributeComparison) :
    UtilityTraceConditionalExpression(coreUtilityNetworkAttributeComparison) {

    /**
     * Caches of the public wrappers. They are filled by the public constructors or on the first
     * read from the core object, so later reads return the same instance.
     */
    private var _networkAttribute: UtilityNetworkAttribute? = null
    /**
     * Stays null for a comparison against a value. Each read of otherNetworkAttribute then asks
     * the core object again.
     */
    private var _otherNetworkAttribute: UtilityNetworkAttribute? = null
    /**
     * Stays null for a comparison against a second attribute. In that case every read of value
     * goes back to the core object.
     */
    private var _value: Any? = null

    /**
     * A constructor to specify the [networkAttribute], the [comparisonOperator], and the
     * [value] to compare to the [networkAttribute].
     */
    public constructor(
        networkAttribute: UtilityNetworkAttribute,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any) : this(CoreUtilityNetworkAttributeComparison(
        networkAttribute.coreUtilityNetworkAttribute,
        comparisonOperator.coreUtilityAttributeComparisonOperator,
        value.coreElement
    )) {
        // Keeps the caller's own objects so the getters return them instead of wrapping the core
        // ones again.
        _networkAttribute = networkAttribute
        _value = value
    }

    /**
     * A constructor to specify the [networkAttribute], the [comparisonOperator], and the
     * [otherNetworkAttribute] to compare to the [networkAttribute].
     */
    public constructor(
        networkAttribute: UtilityNetworkAttribute,
        comparisonOperator: UtilityAttributeComparisonOperator,
        otherNetworkAttribute: UtilityNetworkAttribute) : this(
        CoreUtilityNetworkAttributeComparison(
            networkAttribute.coreUtilityNetworkAttribute,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            otherNetworkAttribute.coreUtilityNetworkAttribute
        )) {
        // Here the value is left null, and value is read from the core object when asked for.
        _networkAttribute = networkAttribute
        _otherNetworkAttribute = otherNetworkAttribute
    }

    /**
     * The comparison operator used to *test the value of the attribute*.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(
            coreUtilityNetworkAttributeComparison.comparisonOperator
        )

    /**
     * The utility network attribute.
     */
    public val networkAttribute: UtilityNetworkAttribute
        get() = _networkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityNetworkAttributeComparison.networkAttribute)!!
            .also { _networkAttribute = it }

    /**
     * The secondary utility network attribute. If this attribute is present, it's the second argument
     * of the comparison operator. Otherwise the value is the second argument of the comparison operator.
     */
    public val otherNetworkAttribute: UtilityNetworkAttribute?
        get() = _otherNetworkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityNetworkAttributeComparison.otherNetworkAttribute)
            .also { _otherNetworkAttribute = it }

    /**
     * The value of the right operand. If the result is null, the expression isn't a comparison with a value.
     */
    public val value: Any?
        get() {
            // A null cache is not remembered as a result. When the core object holds no value, the
            // core is asked again on each read.
            if (_value == null) {
                _value = coreUtilityNetworkAttributeComparison.value?.convertToPublic()
            }
            return _value
        }

    /**
     * Wraps an existing core comparison. The caches start empty and are filled on first read.
     */
    public object Factory :
        WrappingFactory<CoreUtilityNetworkAttributeComparison, UtilityNetworkAttributeComparison>(::UtilityNetworkAttributeComparison)
}
