/*
 * Reads the element's WMS feature value and returns WmsFeature.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsFeature

/** @suppress */
internal object CoreElementToPublicLambda219 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WmsFeature.Factory.convertToPublic(element.valueAsWMSFeature)
  }
}
