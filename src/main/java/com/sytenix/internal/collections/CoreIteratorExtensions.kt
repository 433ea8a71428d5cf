/*
 * Adapts a nullable CoreIterator to a Kotlin Iterator that can also reset. Each element is
 * converted to its public type as next returns it. A null iterator gives an empty resettable
 * iterator.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIterator

/**
 * Wraps a [CoreIterator] in a resettable iterator.
 */
internal fun <T> CoreIterator?.convertToPublic(): Iterator<T> {
    if (this == null) {
        return EmptyResettableIterator()
    }

    return object : ResettableIterator<T> {
        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            // Reading past the end throws IndexOutOfBoundsException here rather than reaching the
            // core iterator.
            if (!hasNext()) {
                throw IndexOutOfBoundsException("Iterator.next() called when hasNext() == false")
            }
            return this@convertToPublic.next().convertToPublic() as T
        }

        fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun hasNext(): Boolean = this@convertToPublic.hasNext()

        override fun reset() {
            this@convertToPublic.reset()
        }
    }
}
