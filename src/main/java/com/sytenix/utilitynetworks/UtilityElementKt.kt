/*
 * Exposes a utility element's wrapped core object as a CoreElement through an internal extension
 * property.
 */
@file:JvmName("UtilityElementKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

internal val UtilityElement.coreElementForUtilityElement: CoreElement
    get() {
        // Computed on every read; no result is stored on the element.
        return CoreElement.fromUtilityElement(coreUtilityElement)
    }
