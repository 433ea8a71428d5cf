/*
 * Converts a violation's core type into a core element, computed again on each read.
 */
@file:JvmName("RelationshipConstraintViolationKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val RelationshipConstraintViolation.coreElementForRelationshipConstraintViolation: CoreElement
  get() = CoreElement.fromRelationshipConstraintViolation(coreRelationshipConstraintViolationType)
