/*
 * Wraps a feature's core object as a generic CoreElement.
 */
@file:JvmName("FeatureKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val Feature.coreElementForFeature: CoreElement
  get() = CoreElement.fromFeature(coreFeature)
