package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceCondition

/**
 * Represents the condition used within a trace.
 * The conditions are used for defining stopping or filtering points during the trace depending on the utility network attributes.
 * For example, a condition barrier based on an attribute comparison condition can be used to create a valve location analysis
 * tool; the "Water Pressure" attribute on all valves should be within a specified range.
 *
 */
public sealed class UtilityTraceCondition(
    internal val coreUtilityTraceCondition: CoreUtilityTraceCondition
) {

    /**
     * Shared factory. It picks the concrete condition subclass from the core object's reported
     * type.
     */
    public object Factory : UtilityTraceConditionFactory()

    /**
     * Read from the core object on every access rather than taken from the Kotlin subclass.
     */
    internal val objectType: UtilityTraceConditionType
        get() = UtilityTraceConditionType.Factory.convertToPublic(
            coreUtilityTraceCondition.objectType
        )
}
