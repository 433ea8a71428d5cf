@file:JvmName("PolygonBarrierKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * A new CoreElement view is built on every access, so two reads are separate objects.
 */
public val PolygonBarrier.coreElementForPolygonBarrier: CoreElement
  get() = CoreElement.fromPolygonBarrier(corePolygonBarrier)
