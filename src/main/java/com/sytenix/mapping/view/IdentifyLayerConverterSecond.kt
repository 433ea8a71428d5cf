/*
 * Maps a core element's layer identify value to the public result; a null conversion throws.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

private val IdentifyLayerConverterSecond: (CoreElement) -> IdentifyLayerResult = { coreElement ->
  IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!!
}
