/*
 * Turns a core trace condition into its public wrapper. It reads the core object's type tag, casts
 * the object to the matching core subclass and passes it to that subclass's own factory.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.jni.CoreUtilityTraceCondition
import com.sytenix.internal.jni.CoreUtilityTraceConditionType
import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory class for creating a [UtilityTraceCondition] from a [CoreUtilityTraceCondition] object.
 */
public open class UtilityTraceConditionFactory : ArcGISFactory<CoreUtilityTraceCondition, UtilityTraceCondition>() {
    public override fun convertToPublic(coreObject: CoreUtilityTraceCondition?): UtilityTraceCondition? {
        var condition: UtilityTraceCondition? = null
        if (coreObject != null) {
            // Dispatch goes by the type tag, so each cast below holds only if the tag matches the
            // object's actual core class; a mismatch throws ClassCastException.
            when(coreObject.objectType) {
                CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> {
                    // The !! makes a null result from the subclass factory throw instead of
                    // returning null.
                    condition = UtilityCategoryComparison.Factory.convertToPublic(coreObject as CoreUtilityCategoryComparison)!!
                }
                CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> {
                    condition = UtilityNetworkAttributeComparison.Factory.convertToPublic(coreObject as CoreUtilityNetworkAttributeComparison)!!
                }
                // An AND condition's sub-expressions are not converted here; its getters convert
                // them on first access.
                CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> {
                    condition = UtilityTraceAndCondition.Factory.convertToPublic(coreObject as CoreUtilityTraceAndCondition)!!
                }
                CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> {
                    condition = UtilityTraceOrCondition.Factory.convertToPublic(coreObject as CoreUtilityTraceOrCondition)!!
                }
                else -> {}
            }
        }
        // Null means either null input or a type tag with no branch above.
        return condition
    }
}
