/*
 * Gives a feature edit result's core object as a generic CoreElement.
 */
@file:JvmName("FeatureEditResultKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val FeatureEditResult.coreElementForFeatureEditResult: CoreElement
  get() = CoreElement.fromFeatureEditResult(coreFeatureEditResult)
