package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Contains the internal [CoreElement] object of the [Layer];
 */
internal val Layer.coreElementForLayer: CoreElement
  get() = CoreElement.fromLayer(coreLayer)
