package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreVector

/**
 * A [MutableList] implementation, used in place of `kotlin.collections.MutableList` for inter-op with
 * the underlying native code.
 *
 * @see convertToPublic
 */
public class MutableListImpl<E : Any>(
    internal val coreVector: CoreVector,
    private val toInternalLambda: (E) -> CoreElement = { it.coreElement }
) : AbstractMutableList<E>() {


    /**
     * One slot per native element, all null at first; a null slot means "not fetched yet" and is
     * filled on demand by get.
     */
    internal val backingList: MutableList<E?> = mutableListOfNull(size)

    private val eventSuppressor = EventSuppressor()

    private val elementAddedCallbackListener = ElementAddedCallback(0, this)

    private val elementRemovedCallbackListener = ElementRemovedCallback(0, this)

    public companion object {
        /** Called through [ElementAddedCallback] when the core vector gains an element. */
        @JvmStatic
        public fun onElementAdded(list: MutableListImpl<*>, index: Long, element: CoreElement) {
            element.use {
                // Skipped while suppressed, since this list has already updated backingList itself
                // and adding again would leave a duplicate entry.
                @Suppress("UNCHECKED_CAST")
                if(!list.eventSuppressor.isSuppressingEvents) (list.backingList as MutableList<Any?>).add(index.toInt(), it.convertToPublic<Any>())
            }
        }

        /** Called through [ElementRemovedCallback] when the core vector loses an element. */
        @JvmStatic
        public fun onElementRemoved(list: MutableListImpl<*>, index: Long, element: CoreElement) {
            // Disposed whether or not the event is suppressed, so the native element is released
            // either way.
            element.dispose()
            if(!list.eventSuppressor.isSuppressingEvents) list.backingList.removeAt(index.toInt())
        }
    }

    init {
        coreVector.setElementAddedCallback(elementAddedCallbackListener)
        coreVector.setElementRemovedCallback(elementRemovedCallbackListener)
    }

    public override fun add(index: Int, element: E) {
        // backingList changes first; the native call runs under suppression so the added callback
        // does not insert the element a second time.
        backingList.add(index, element)
        toInternalLambda(element).use {
            eventSuppressor.withEventSuppression {
                // size still reads coreVector before the insert, so index == size means append;
                // with 3 elements, add(3, x) calls add.
                if (index == size) coreVector.add(it)
                else coreVector.insert(index, it)
            }
        }

    }

    public override fun add(element: E): Boolean = backingList.add(element).also {
        toInternalLambda(element).use {
            eventSuppressor.withEventSuppression {
                coreVector.add(it)
            }
        }
    }

    /**
     * Keeps the native callbacks from updating [backingList] while this list itself changes [coreVector].
     */
    public class EventSuppressor() {
        var isSuppressingEvents = false
            private set

        fun withEventSuppression(action : () -> Unit) {
            isSuppressingEvents = true
            // The finally resets the flag even if the native call throws; a flag left set would
            // make later native changes be ignored.
            try {
                action()
            } finally {
                isSuppressingEvents = false
            }
        }
    }

    public override fun clear() {
        backingList.clear()
        eventSuppressor.withEventSuppression {
            coreVector.removeAll()
        }
    }

    /**
     * Clears the cache that internally maps underlying list values to their public [E] types.
     */
    internal fun clearCache() {
        // Slots are nulled rather than removed so indices stay aligned with coreVector; the next
        // get converts them again.
        val size = backingList.size
        for (i in 0 until size) {
            backingList.set(i, null)
        }
    }

    /**
     * A cached value is returned as is; otherwise the element is converted once and stored for
     * later reads.
     */
    public override fun get(index: Int): E = backingList[index] ?: coreVector.at(index).use {
        it.convertToPublic<E>().also {result -> backingList[index] = result
        }
    }

    /**
     * A cached entry is returned directly; for an unfetched one, the element is read from
     * coreVector before removal so it can be returned.
     */
    public override fun removeAt(index: Int): E = backingList.removeAt(index)?.also {
        eventSuppressor.withEventSuppression {
            coreVector.remove(index)
        }
    } ?: coreVector.at(index).use {
        val result = it.convertToPublic<E>()
        eventSuppressor.withEventSuppression {
            coreVector.remove(index)
        }
        result
    }

    override val size: Int
        get() = coreVector.size.toInt()

    public override operator fun set(index: Int, element: E): E {
        // Read before replacing so the previous value is returned, fetching it if it was never
        // cached.
        val result = get(index)
        backingList[index] = element
        toInternalLambda(element).use {
            eventSuppressor.withEventSuppression {
                // Remove and insert run in one suppressed block, so neither callback touches
                // backingList.
                coreVector.remove(index)
                coreVector.insert(index, it)
            }
        }
        return result
    }
}

/**
 * Converts a [CoreVector] to a native-aware [MutableList], optimized for interoperability with the underlying native code.
 *
 * @see MutableListImpl
 */
public fun <E:Any> CoreVector.convertToPublic(): MutableListImpl<E> = MutableListImpl(this)

/**
 * Creates a [MutableList] backed by null values of the specified [size].
 *
 * This list is typically used internally by `MutableListImpl` to indicate unfetched elements
 * that will be lazily loaded as they are accessed.
 *
 * @param size The number of elements the list should contain, all initialized to `null`.
 * @return A `MutableList<E?>` filled with `size` number of `null` elements.
 *
 */
internal fun <E> mutableListOfNull(size: Int = 0): MutableList<E?> {
    // Presized, then filled with nulls so size equals the requested size; size 0 gives an empty
    // list.
    val nulls = ArrayList<E?>(size)
    for (i in 0 until size) {
        nulls.add(null)
    }
    return nulls
}
