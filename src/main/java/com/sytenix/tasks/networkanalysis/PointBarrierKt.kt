/*
 * Adds an extension that turns a point barrier into a generic CoreElement built from its core
 * object.
 */
@file:JvmName("PointBarrierKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

public val PointBarrier.coreElementForPointBarrier: CoreElement
  get() = CoreElement.fromPointBarrier(corePointBarrier)
