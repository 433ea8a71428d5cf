package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreUtilityTraceFunctionBarrier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A test for trace results that stops the trace when the specified function returns a value that
 * matches the test criteria.
 *
 * Each UtilityTraceFunction is executed on the network elements in a UtilityTraceResult. If an
 * element's function output matches these test criteria, the trace stops and the result will contain
 * the corresponding element. The match is when:
 * ```
 * function output [comparisonOperation] value [isMatch]
 * ```
 *
 * For example, the barrier produced by the following specifies no traffic approval:
 * ```
 * UtilityTraceFunctionBarrier(
 *      itemFunction,
 *      ARCGISEQUALS,
 *      ""));
 * ```
 * ... because when itemFunction returns an empty string it will satisfy the criteria
 * "function output arcgisEqual '' == true" so the trace will stop and that element will be added to
 * the result.
 */
public class UtilityTraceFunctionBarrier internal constructor(
    internal val coreUtilityTraceFunctionBarrier: CoreUtilityTraceFunctionBarrier
) {
    /**
     * Creates a utility trace function barrier from a given trace function, comparison operator,
     * and value.
     *
     * @param traceFunction The function to use to validate a trace.
     * @param comparisonOperator The operator to perform comparison with.
     * @param value The second value to perform comparison with.
     */
    public constructor(
        traceFunction: UtilityTraceFunction,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any
    ) : this(
        CoreUtilityTraceFunctionBarrier(
            traceFunction.coreUtilityTraceFunction,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            value.coreElement
        )
    ) {
        // Seeding the caches after the core is built lets traceFunction and value return the
        // objects passed in, not ones converted back from the core element.
        _traceFunction = traceFunction
        _value = value
    }

    /**
     * The operator to perform the comparison of function results and this barrier's value.
     * A comparison operator.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(
            coreUtilityTraceFunctionBarrier.comparisonOperator
        )

    /**
     * The function to use to validate a trace.
     */
    private var _traceFunction: UtilityTraceFunction? = null
    public val traceFunction: UtilityTraceFunction
        get() {
            if (_traceFunction == null) {
                // This is reached only for barriers wrapped from the core, because the public
                // constructor seeds this field.
                _traceFunction = UtilityTraceFunction.Factory.convertToPublic(
                    coreUtilityTraceFunctionBarrier.traceFunction
                )
            }
            return _traceFunction!!
        }

    /** A value to perform comparison with. */
    private var _value: Any? = null
    public val value: Any
        get() {
            // The value is converted from the core element only on the first read, and later reads
            // return the cached object.
            if (_value == null) {
                _value = coreUtilityTraceFunctionBarrier.value.convertToPublic()
            }
            return _value!!
        }

    /**
     * Wraps an existing core barrier through the internal constructor, so its caches fill lazily
     * on first access.
     */
    public object Factory : WrappingFactory<
        CoreUtilityTraceFunctionBarrier,
        UtilityTraceFunctionBarrier
    >(
        ::UtilityTraceFunctionBarrier
    )
}
