package com.sytenix.data

import com.sytenix.internal.jni.CoreFeature

/**
 * A [Feature] implementation for  [CoreFeature] objects. This is used
 * to be able to create Feature type objects pointing at a specific CoreObject.
 */
internal class FeatureImpl(
  coreFeature: CoreFeature,
  addToCache: Boolean
) : Feature(coreFeature, addToCache)
