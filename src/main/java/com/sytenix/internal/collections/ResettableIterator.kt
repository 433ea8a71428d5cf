package com.sytenix.internal.collections

/**
 * An Iterator that can restart from its first element.
 */
public interface ResettableIterator<T> : Iterator<T> {

    /**
     * Resets the iterator to the beginning. Iteration may then resume at the beginning.
     */
    public fun reset()
}
