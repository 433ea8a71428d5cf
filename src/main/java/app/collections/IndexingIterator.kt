/*
 * Pairs each element of a wrapped iterator with its zero-based position, counting calls to next().
 */
package app.collections

import a.StringUtils

class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // Post-increment hands out the current position, so the first element gets 0 and the
        // counter moves on.
        val i = index++
        // The index went past Int.MAX_VALUE
        if (i < 0) StringUtils.throwIndexOverflow()
        return IndexedValue(i, iterator.next())
    }
}
