@file:JvmName("ListImplKt")

package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement

/**
 * Wraps a [CoreArray] in a [List].
 *
 * This uses a [ListImpl] to lazily convert [CoreArray] elements into public Kotlin types
 * and eventually free the underlying [CoreElement]s.
 */
internal fun <E> CoreArray?.convertToPublic(): List<E> {
    // A null core array yields an empty list rather than null.
    if (this == null) {
        return emptyList()
    }
    return ListImpl(this)
}

/**
 * Wraps the same core array, not the converted elements.
 */
internal val ListImpl<*>.coreElementForArray: CoreElement
    get() = CoreElement.fromArray(coreArray)
