/*
 * Ignores the element and always returns null, reading no value from it.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda226 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return null
  }
}
