package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArrayObservable

/**
 * A native-aware [List] implementation for a [CoreArrayObservable] returned from
 * _ArcGIS Maps SDK_, converting its elements to [E].
 *
 * Though this [List] is created from an observable object, the list itself is _not_ an observable implementation.
 *
 * In the event that the contents of the underlying array change on the native side at any time, any clients that retained
 * an older version of this List will not receive the updates or respond in any way; and any default values that were captured
 * at the time of generation will _not_ reflect the changes introduced to the container either.
 *
 * @property coreArrayObservable The observable array object to be wrapped
 *
 */
internal class ObservableListImpl<E>(public val coreArrayObservable: CoreArrayObservable) :
    AbstractList<E>() {

    // Note: This List could be large, making the constructor potentially expensive to call
    // (as it builds the entire list upfront).
    private val backingList = mutableListOf<E>()

    /**
     * Every element is copied up front, so later native changes are not seen. Each native element
     * is closed once converted.
     */
    init {
        val size = coreArrayObservable.size.toInt()
        repeat(size) { i ->
            coreArrayObservable.at(i).use {
                backingList.add(it.convertToPublic())
            }
        }
    }

    /**
     * Reads only the copied snapshot, never the native array.
     */
    public override fun get(index: Int): E = backingList[index]
    public override val size: Int
        get() = backingList.size
}
