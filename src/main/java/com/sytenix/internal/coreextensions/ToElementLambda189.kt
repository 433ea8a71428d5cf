/*
 * Maps an untyped WfsFeatureTable to the CoreElement that stands for it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.WfsFeatureTable
import com.sytenix.data.coreElementForWfsFeatureTable
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda189 : Function1<Any?, CoreElement> {
  /**
   * Null or another type fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as WfsFeatureTable).coreElementForWfsFeatureTable
}
