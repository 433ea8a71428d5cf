/*
 * Turns a core conditional expression into its public wrapper by reading the core object's type
 * tag and passing the object, cast to the matching core subclass, to that subclass's own factory.
 * A null input, or a tag with no branch, gives null.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.jni.CoreUtilityTraceConditionType
import com.sytenix.internal.jni.CoreUtilityTraceConditionalExpression
import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Left open so that the nested Factory object of UtilityTraceConditionalExpression can extend it
 * and reuse this conversion.
 */
internal open class UtilityTraceConditionalExpressionFactory :
    ArcGISFactory<CoreUtilityTraceConditionalExpression, UtilityTraceConditionalExpression>() {

  @Suppress("UNCHECKED_CAST")
  override fun convertToPublic(coreObject: CoreUtilityTraceConditionalExpression?): UtilityTraceConditionalExpression? {
    return if (coreObject != null) {
      // The tag alone picks the branch, so each tag must match the object's real core class;
      // otherwise the cast in that branch throws ClassCastException.
      when (coreObject.objectType) {
        // For example, a core object tagged UTILITYCATEGORYCOMPARISON goes to
        // UtilityCategoryComparison.Factory.
        CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> UtilityCategoryComparison.Factory.convertToPublic(
          coreObject as CoreUtilityCategoryComparison
        ) as UtilityTraceConditionalExpression
        CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> UtilityNetworkAttributeComparison.Factory.convertToPublic(
          coreObject as CoreUtilityNetworkAttributeComparison
        ) as UtilityTraceConditionalExpression
        CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> UtilityTraceAndCondition.Factory.convertToPublic(
          coreObject as CoreUtilityTraceAndCondition
        ) as UtilityTraceConditionalExpression
        CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> UtilityTraceOrCondition.Factory.convertToPublic(
          coreObject as CoreUtilityTraceOrCondition
        ) as UtilityTraceConditionalExpression
        else -> null
      }
    } else null
  }
}
