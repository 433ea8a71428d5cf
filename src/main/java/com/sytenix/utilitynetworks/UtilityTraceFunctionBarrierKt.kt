/*
 * Adds an internal extension property that turns a UtilityTraceFunctionBarrier's core object into
 * a generic CoreElement.
 */
@file:JvmName("UtilityTraceFunctionBarrierKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/** Get the underlying [CoreElement] from [UtilityTraceFunctionBarrier.coreUtilityTraceFunctionBarrier] */
internal val UtilityTraceFunctionBarrier.coreElementForUtilityTraceFunctionBarrier: CoreElement
    get() {
        // The conversion runs on every access, and nothing is cached here, unlike the barrier's
        // lazily stored public properties.
        return CoreElement.fromUtilityTraceFunctionBarrier(coreUtilityTraceFunctionBarrier)
    }
