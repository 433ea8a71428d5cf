@file:JvmName("GeotriggerKt")

package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representation of this Geotrigger.
 */
public val Geotrigger.coreElementForGeotrigger: CoreElement
  get() = CoreElement.fromGeotrigger(coreGeotrigger)
