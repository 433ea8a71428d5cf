/*
 * Gives Location an internal property that builds a CoreElement from its core location on every
 * read.
 */
@file:JvmName("LocationKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

internal val Location.coreElementForLocation: CoreElement
    get() = CoreElement.fromLocation(coreLocation)
