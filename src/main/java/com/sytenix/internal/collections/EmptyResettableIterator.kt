/*
 * An iterator that never yields: hasNext is false, next always throws, and reset does nothing.
 */
package com.sytenix.internal.collections

/**
 * A [ResettableIterator] over no elements.
 */
internal class EmptyResettableIterator<T> : ResettableIterator<T> {
    override fun hasNext(): Boolean = false

    override fun next(): T = throw NoSuchElementException()

    override fun reset() {}
}
