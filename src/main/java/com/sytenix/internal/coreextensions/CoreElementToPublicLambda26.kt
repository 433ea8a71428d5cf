package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda26 : (CoreElement) -> Any? {
  /**
   * Returns instant directly, so unlike its neighbours it makes no convertToPublic call.
   */
  override fun invoke(element: CoreElement): Any? {
    val coreDateTime = element.valueAsDateTime
    return coreDateTime.instant
  }
}
