/*
 * Converts a core element to a public layer identify result, throwing NullPointerException on
 * null.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

private val IdentifyLayerConverter: (CoreElement) -> IdentifyLayerResult = { coreElement ->
  IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!!
}
