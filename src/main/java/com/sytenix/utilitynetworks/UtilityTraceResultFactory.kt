/*
 * Wraps a core trace result in the public subclass that matches it. It reads the core object's
 * objectType, downcasts the core object to the matching core class, and hands it to that
 * subclass's own Factory. UtilityTraceResult.Factory is an object that extends this open class, so
 * wrapping goes through there.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityElementTraceResult
import com.sytenix.internal.jni.CoreUtilityFunctionTraceResult
import com.sytenix.internal.jni.CoreUtilityGeometryTraceResult
import com.sytenix.internal.jni.CoreUtilityTraceResult
import com.sytenix.internal.jni.CoreUtilityTraceResultObjectType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class UtilityTraceResultFactory :
  ArcGISFactory<CoreUtilityTraceResult, UtilityTraceResult>() {
  
  // Picks the public subclass by the core object's type; unknown types give null.
  override fun convertToPublic(coreObject: CoreUtilityTraceResult?): UtilityTraceResult? {
    // A null coreObject makes the safe call yield null, so it falls to the else branch and returns
    // null.
    return when(coreObject?.objectType){
      CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT ->
        UtilityElementTraceResult.Factory.convertToPublic(coreObject as CoreUtilityElementTraceResult)!!
      CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT ->
        UtilityFunctionTraceResult.Factory.convertToPublic(coreObject as CoreUtilityFunctionTraceResult)!!
      CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT ->
        UtilityGeometryTraceResult.Factory.convertToPublic(coreObject as CoreUtilityGeometryTraceResult)!!
      else -> null
    }
  }
}
