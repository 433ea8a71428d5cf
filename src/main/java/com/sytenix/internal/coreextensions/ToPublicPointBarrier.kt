/*
 * Reads the element's value as a core point barrier, then returns the PointBarrier factory's
 * conversion, which may be null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.PointBarrier

@get:JvmName("ToPublicPointBarrier")
internal val CoreElement.ToPublicPointBarrier: PointBarrier?
  get() {
    val coreValue = getValueAsPointBarrier()
    val publicValue: PointBarrier? = PointBarrier.Factory.convertToPublic(coreValue)
    return publicValue
  }
