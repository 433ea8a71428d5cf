/*
 * Pulls the core polygon barrier held by the element and returns the nullable PolygonBarrier the
 * factory converts it to.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.PolygonBarrier

@get:JvmName("ToPublicPolygonBarrier")
internal val CoreElement.ToPublicPolygonBarrier: PolygonBarrier?
  get() {
    val coreValue = getValueAsPolygonBarrier()
    val publicValue: PolygonBarrier? = PolygonBarrier.Factory.convertToPublic(coreValue)
    return publicValue
  }
