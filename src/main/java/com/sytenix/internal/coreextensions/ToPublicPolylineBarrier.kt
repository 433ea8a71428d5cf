/*
 * Pulls the core polyline barrier held by the element and returns the nullable PolylineBarrier
 * produced by its factory conversion.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.PolylineBarrier

@get:JvmName("ToPublicPolylineBarrier")
internal val CoreElement.ToPublicPolylineBarrier: PolylineBarrier?
  get() {
    val coreValue = getValueAsPolylineBarrier()
    val publicValue: PolylineBarrier? = PolylineBarrier.Factory.convertToPublic(coreValue)
    return publicValue
  }
