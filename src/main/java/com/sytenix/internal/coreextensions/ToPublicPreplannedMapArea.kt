/*
 * Reads the element's core preplanned map area and returns the nullable public PreplannedMapArea
 * given by its factory conversion.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.offlinemaptask.PreplannedMapArea

@get:JvmName("ToPublicPreplannedMapArea")
internal val CoreElement.ToPublicPreplannedMapArea: PreplannedMapArea?
  get() {
    val coreValue = getValueAsPreplannedMapArea()
    val publicValue: PreplannedMapArea? = PreplannedMapArea.Factory.convertToPublic(coreValue)
    return publicValue
  }
