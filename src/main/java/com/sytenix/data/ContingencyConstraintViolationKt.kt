/*
 * Adds an internal extension that builds a CoreElement from a violation's core object on each
 * access.
 */
@file:JvmName("ContingencyConstraintViolationKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ContingencyConstraintViolation.coreElementForContingencyConstraintViolation: CoreElement
    get() = CoreElement.fromContingencyConstraintViolation(coreContingencyConstraintViolation)
