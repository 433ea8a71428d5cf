/*
 * Adds an internal extension that builds a CoreElement from a contingency's core object.
 */
@file:JvmName("ContingencyKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val Contingency.coreElementForContingency: CoreElement
    get() = CoreElement.fromContingency(coreContingency)
