/*
 * Reads the element's direction maneuver value and returns the result of
 * DirectionManeuver.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.DirectionManeuver

/** @suppress */
internal object CoreElementToPublicLambda30 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return DirectionManeuver.Factory.convertToPublic(element.valueAsDirectionManeuver)
  }
}
