/*
 * Reads the element's dictionary symbol style configuration value and returns
 * DictionarySymbolStyleConfiguration.Factory.convertToPublic of it, typed as Any?.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration

/** @suppress */
internal object CoreElementToPublicLambda28 : (CoreElement) -> Any? {
  override fun invoke(element: CoreElement): Any? {
    return DictionarySymbolStyleConfiguration.Factory.convertToPublic(element.valueAsDictionarySymbolStyleConfiguration)
  }
}
