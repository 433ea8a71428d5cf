package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCostAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a cost attribute of a network dataset.
 */
public class CostAttribute internal constructor(
    internal val coreCostAttribute: CoreCostAttribute
) {

    /**
     * Converted from the core on the first read of parameterValues and then reused, so repeated
     * reads return the same map. Values are typed Any?, so entries may be null.
     */
    private lateinit var _parameterValues: MutableDictionaryImpl<String, Any?>

    /**
     * Contains the parameter values provided by the attribute.
     */
    public val parameterValues: Map<String, Any?>
        get() {
            if (!::_parameterValues.isInitialized) {
                _parameterValues = coreCostAttribute.parameterValues.convertToPublic()
            }
            return _parameterValues
        }

    /**
     * Provides the type of measurement used by the attribute.
     */
    public val unit: AttributeUnit
        get() = AttributeUnit.Factory.convertToPublic(coreCostAttribute.unit)

    public object Factory :
        WrappingFactory<CoreCostAttribute, CostAttribute>(::CostAttribute)
}
