/*
 * Reads the element's WFS feature table value and returns WfsFeatureTable.Factory.convertToPublic
 * of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.WfsFeatureTable
import com.sytenix.internal.jni.CoreElement

/** @suppress */
internal object CoreElementToPublicLambda216 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return WfsFeatureTable.Factory.convertToPublic(element.valueAsWFSFeatureTable)
  }
}
