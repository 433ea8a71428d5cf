/*
 * Reads the element's Wifi reading value and returns WifiReading.Factory.convertToPublic of it,
 * typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.location.WifiReading

/** @suppress */
internal object CoreElementToPublicLambda218 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WifiReading.Factory.convertToPublic(element.valueAsWifiReading)
  }
}
