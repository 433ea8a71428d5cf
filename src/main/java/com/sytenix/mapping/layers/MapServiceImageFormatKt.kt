/*
 * Adds an internal extension that wraps a format's core value as a core element.
 */
@file:JvmName("MapServiceImageFormatKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

internal val MapServiceImageFormat.coreElementForMapServiceImageFormat: CoreElement
    get() = CoreElement.fromMapServiceImageFormat(coreMapServiceImageFormat)
