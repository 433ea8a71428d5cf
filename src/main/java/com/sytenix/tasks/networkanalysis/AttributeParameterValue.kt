package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreAttributeParameterValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the association between a network attribute and the parameter of a rule.
 */
public class AttributeParameterValue internal constructor(internal val coreAttributeParameterValue: CoreAttributeParameterValue) {

    /**
     * Creates an [AttributeParameterValue] object.
     */
    public constructor() : this(CoreAttributeParameterValue())

    /**
     * Name specifying an attribute in the network dataset.
     */
    public var attributeName: String
        get() = coreAttributeParameterValue.attributeName
        set(value) {
            coreAttributeParameterValue.attributeName = value
        }

    /**
     * Name of a parameter specified on a Rule object.
     */
    public var parameterName: String
        get() = coreAttributeParameterValue.parameterName
        set(value) {
            coreAttributeParameterValue.parameterName = value
        }

    private var _parameterValue: Any? = null

    /**
     * Value to be associated with the Rule object parameter.
     */
    public var parameterValue: Any?
        get() {
            // A non-null result is converted once and then reused. A null core value is looked up
            // again on every read.
            if (_parameterValue == null) {
                _parameterValue = coreAttributeParameterValue.parameterValue?.convertToPublic()
            }
            return _parameterValue
        }
        set(value) {
            // Caching the caller's object means the getter returns that same instance, not a new
            // conversion of the core value.
            _parameterValue = value
            // Setting null clears both the cache and the core value, so the next read goes back to
            // the core.
            coreAttributeParameterValue.parameterValue = value?.coreElement
        }

    internal object Factory :
        WrappingFactory<CoreAttributeParameterValue, AttributeParameterValue>(::AttributeParameterValue)
}
