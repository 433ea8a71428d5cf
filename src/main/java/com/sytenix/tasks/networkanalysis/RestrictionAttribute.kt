/*
 * Wraps a read-only CoreRestrictionAttribute that exposes its parameter values and its restriction
 * usage parameter name. The name is read from the core object each time. The parameter map is
 * converted to a public dictionary on first read and then cached.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRestrictionAttribute
import com.sytenix.internal.wrapping.WrappingFactory

public class RestrictionAttribute public constructor(internal val coreRestrictionAttribute: CoreRestrictionAttribute) {

  private var _parameterValues: MutableDictionaryImpl<String, Any>? = null

  /**
   * Converted once on first read, and the same map is returned afterwards; with no setter, the
   * cache is never reset.
   */
  public val parameterValues: Map<String, Any>
    get() {
      var _parameterValues2 = _parameterValues
      if (_parameterValues2 == null) {
        _parameterValues2 =
          coreRestrictionAttribute.parameterValues.convertToPublic()
        _parameterValues = _parameterValues2
      }
      return _parameterValues2
    }

  public val restrictionUsageParameterName: String
    get() = coreRestrictionAttribute.restrictionUsageParameterName

  internal object Factory :
    WrappingFactory<CoreRestrictionAttribute, RestrictionAttribute>(::RestrictionAttribute)
}
