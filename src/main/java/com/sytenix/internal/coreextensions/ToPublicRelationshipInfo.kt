/*
 * Reads the element's core relationship info and returns the nullable public RelationshipInfo that
 * its factory converts it into.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.jni.CoreElement

@get:JvmName("ToPublicRelationshipInfo")
internal val CoreElement.ToPublicRelationshipInfo: RelationshipInfo?
  get() {
    val coreValue = getValueAsRelationshipInfo()
    val publicValue: RelationshipInfo? = RelationshipInfo.Factory.convertToPublic(coreValue)
    return publicValue
  }
