/*
 * Builds a CoreElement from the CoreUniqueValue that this UniqueValue wraps.
 */
@file:JvmName("UniqueValueKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

public fun UniqueValue.getCoreElementForUniqueValue(): CoreElement {
    return CoreElement.fromUniqueValue(this.coreUniqueValue)
}
