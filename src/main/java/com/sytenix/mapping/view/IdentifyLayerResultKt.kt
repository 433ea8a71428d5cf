@file:JvmName("IdentifyLayerResultKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * Convenience property to get the core Element for a public [IdentifyLayerResult] instance.
 */
internal val IdentifyLayerResult.coreElementForIdentifyLayerResult: CoreElement
  get() = CoreElement.fromIdentifyLayerResult(coreIdentifyLayerResult)
