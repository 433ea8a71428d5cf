package com.sytenix.internal.coreextensions

import com.sytenix.data.WfsFeatureTable
import com.sytenix.data.getCoreElementForWfsFeatureTable
import com.sytenix.internal.jni.CoreElement

/**
 * Any value other than a WfsFeatureTable throws before reaching the helper.
 */
internal object ToElementLambda189 : Function1<Any?, CoreElement> {
  override fun invoke(value: Any?): CoreElement =
    getCoreElementForWfsFeatureTable(value as WfsFeatureTable)
}
