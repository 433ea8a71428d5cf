/*
 * Fetches the element's value through the OGC feature collection table accessor and returns what
 * OgcFeatureCollectionTable.Factory.convertToPublic makes of it, possibly null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.OgcFeatureCollectionTable
import com.sytenix.internal.jni.CoreElement

@get:JvmName("ToPublicOgcFeatureCollectionTable")
internal val CoreElement.ToPublicOgcFeatureCollectionTable: OgcFeatureCollectionTable?
  get() {
    val coreValue = getValueAsOGCFeatureCollectionTable()
    val publicValue: OgcFeatureCollectionTable? = OgcFeatureCollectionTable.Factory.convertToPublic(coreValue)
    return publicValue
  }
