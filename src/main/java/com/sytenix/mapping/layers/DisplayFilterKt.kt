@file:JvmName("DisplayFilterKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Converts this [DisplayFilter] to a [CoreElement].
 */
internal val DisplayFilter.coreElementForDisplayFilter: CoreElement
    get() = CoreElement.fromDisplayFilter(coreDisplayFilter)
