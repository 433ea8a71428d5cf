/*
 * Reads the element's WMS sublayer value and returns WmsSublayer.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsSublayer

/** @suppress */
internal object CoreElementToPublicLambda221 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WmsSublayer.Factory.convertToPublic(element.valueAsWMSSublayer)
  }
}
