/*
 * Reads the element's datum transformation value and returns the result of
 * DatumTransformation.Factory.convertToPublic on it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.geometry.DatumTransformation
import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda27 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return DatumTransformation.Factory.convertToPublic(element.valueAsDatumTransformation)
  }
}
