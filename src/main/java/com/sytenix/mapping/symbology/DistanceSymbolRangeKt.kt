/*
 * Exposes a distance symbol range as a generic core element.
 */
@file:JvmName("DistanceSymbolRangeKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal val DistanceSymbolRange.coreElementForDistanceSymbolRange: CoreElement
    get() = CoreElement.fromDistanceSymbolRange(coreDistanceSymbolRange)
