@file:JvmName("ScaleRangeDisplayFilterKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Helper method to get [CoreElement] that is underlying [ScaleRangeDisplayFilter]
 */
public val ScaleRangeDisplayFilter.coreElementForScaleRangeDisplayFilter: CoreElement
    get() = CoreElement.fromScaleRangeDisplayFilter(this.coreScaleRangeDisplayFilter)
