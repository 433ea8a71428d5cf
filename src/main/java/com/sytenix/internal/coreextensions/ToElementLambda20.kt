/*
 * Maps a ClosestFacilityParameters object, received as Any?, to its CoreElement through one shared
 * function object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.ClosestFacilityParameters
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityParameters

internal object ToElementLambda20 : Function1<Any?, CoreElement> {
  /**
   * Null or any other type fails the cast and throws.
   */
  override fun invoke(value: Any?): CoreElement =
    (value as ClosestFacilityParameters).coreElementForClosestFacilityParameters
}
