/*
 * Exposes a CoreArray as a read-only List, with one lazy cell per index created up front from the
 * array's size.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArray

/**
 * Wraps a [CoreArray] in a read-only [List] and materializes its elements lazily.
 */
internal class ListImpl<E>(
    internal val coreArray: CoreArray
) : AbstractList<E>() {

    /**
     * Each element is fetched and converted once, on first get, and the fetched element is closed
     * by use afterwards; a null element throws IllegalStateException.
     */
    private val backingList: List<Lazy<E>> = List(size) {
        lazy {
            coreArray.at(it).use { element ->
                @Suppress("UNCHECKED_CAST")
                (element?.convertToPublic()
                    ?: throw IllegalStateException("Elements of underlying CoreArray must not be null.")) as E
            }
        }
    }

    override operator fun get(index: Int): E = backingList[index].value

    override val size: Int
        get() = coreArray.size.toInt()
}
