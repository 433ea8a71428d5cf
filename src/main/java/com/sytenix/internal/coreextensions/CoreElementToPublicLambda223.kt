/*
 * Reads the element's WMTS tile matrix value and returns the result of
 * WmtsTileMatrix.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrix

/** @suppress */
internal object CoreElementToPublicLambda223 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WmtsTileMatrix.Factory.convertToPublic(element.valueAsWMTSTileMatrix)
  }
}
