/*
 * Adds an internal extension that builds a CoreElement from a contingent value's core object.
 */
@file:JvmName("ContingentValueKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ContingentValue.coreElementForContingentValue: CoreElement
    get() = CoreElement.fromContingentValue(coreContingentValue)
