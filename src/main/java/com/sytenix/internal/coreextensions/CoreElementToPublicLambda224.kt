/*
 * Reads the element's WMTS tile matrix set value and returns
 * WmtsTileMatrixSet.Factory.convertToPublic of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrixSet

/** @suppress */
internal object CoreElementToPublicLambda224 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WmtsTileMatrixSet.Factory.convertToPublic(element.valueAsWMTSTileMatrixSet)
  }
}
