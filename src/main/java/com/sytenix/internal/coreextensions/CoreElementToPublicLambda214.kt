/*
 * Reads the element's vector marker symbol element value and returns whatever
 * VectorMarkerSymbolElement.Factory.convertToPublic makes of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.VectorMarkerSymbolElement

/** @suppress */
internal object CoreElementToPublicLambda214 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return VectorMarkerSymbolElement.Factory.convertToPublic(element.valueAsVectorMarkerSymbolElement)
  }
}
