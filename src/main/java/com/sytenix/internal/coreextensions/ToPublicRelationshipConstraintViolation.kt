/*
 * Maps the element's core relationship constraint violation type to the public
 * RelationshipConstraintViolation through its factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.RelationshipConstraintViolation
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreRelationshipConstraintViolationType

@get:JvmName("ToPublicRelationshipConstraintViolation")
internal val CoreElement.ToPublicRelationshipConstraintViolation: RelationshipConstraintViolation
  get() {
    val coreValue: CoreRelationshipConstraintViolationType = getValueAsRelationshipConstraintViolation()
    val publicValue: RelationshipConstraintViolation =
        RelationshipConstraintViolation.Factory.convertToPublic(coreValue)
    return publicValue
  }
