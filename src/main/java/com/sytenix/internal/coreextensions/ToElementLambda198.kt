/*
 * Converts a ListImpl of any element type into its array CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.collections.ListImpl
import com.sytenix.internal.collections.coreElementForArray
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda198 : Function1<Any?, CoreElement> {
  /**
   * Because of the star projection, only the list type itself is checked and its elements are not.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as ListImpl<*>).coreElementForArray
}
