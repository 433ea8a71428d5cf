/*
 * Reads the element's WMS layer info value and returns WmsLayerInfo.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsLayerInfo

/** @suppress */
internal object CoreElementToPublicLambda220 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WmsLayerInfo.Factory.convertToPublic(element.valueAsWMSLayerInfo)
  }
}
