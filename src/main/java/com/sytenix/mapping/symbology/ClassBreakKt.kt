/*
 * Converts a class break to a generic core element built from its core object.
 */
@file:JvmName("ClassBreakKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal val ClassBreak.coreElementForClassBreak : CoreElement
  get() = CoreElement.fromClassBreak(coreClassBreak)
