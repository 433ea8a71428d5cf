/*
 * Converts a core element into a public graphics-overlay identify result; a null conversion throws
 * NullPointerException.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

private val IdentifyGraphicsOverlayConverter: (CoreElement) -> IdentifyGraphicsOverlayResult =
  { coreElement ->
    IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)!!
  }
