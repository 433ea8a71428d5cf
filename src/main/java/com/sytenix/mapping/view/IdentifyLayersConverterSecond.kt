/*
 * Gets a list of layer identify results by casting what h_2.n returns for the core element.
 */
package com.sytenix.mapping.view

import androidx.activity.h_2
import com.sytenix.internal.jni.CoreElement

private val IdentifyLayersConverterSecond: (CoreElement) -> List<IdentifyLayerResult> = { coreElement ->
  h_2.n("coreElement", coreElement) as List<IdentifyLayerResult>
}
