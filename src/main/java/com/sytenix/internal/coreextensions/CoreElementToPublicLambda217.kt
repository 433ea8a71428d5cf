/*
 * Reads the element's WFS layer info value and returns WfsLayerInfo.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WfsLayerInfo

/** @suppress */
internal object CoreElementToPublicLambda217 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WfsLayerInfo.Factory.convertToPublic(element.valueAsWFSLayerInfo)
  }
}
