@file:JvmName("GeometricEffectKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] holding this effect's core object.
 */
internal val GeometricEffect.coreElementForGeometricEffect: CoreElement
  get() = CoreElement.fromGeometricEffect(coreGeometricEffect)
