/*
 * Reads the element's WMTS layer info value and returns WmtsLayerInfo.Factory.convertToPublic of
 * it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsLayerInfo

/** @suppress */
internal object CoreElementToPublicLambda222 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WmtsLayerInfo.Factory.convertToPublic(element.valueAsWMTSLayerInfo)
  }
}
