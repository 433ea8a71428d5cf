/*
 * Reads the element's core related feature query result and returns the nullable public
 * RelatedFeatureQueryResult its factory converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.RelatedFeatureQueryResult
import com.sytenix.internal.jni.CoreElement

@get:JvmName("ToPublicRelatedFeatureQueryResult")
internal val CoreElement.ToPublicRelatedFeatureQueryResult: RelatedFeatureQueryResult?
  get() {
    val coreValue = getValueAsRelatedFeatureQueryResult()
    val publicValue: RelatedFeatureQueryResult? = RelatedFeatureQueryResult.Factory.convertToPublic(coreValue)
    return publicValue
  }
