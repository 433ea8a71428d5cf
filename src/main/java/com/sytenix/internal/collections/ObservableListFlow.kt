package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArrayObservable
import com.sytenix.internal.jni.CoreElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A [StateFlow] implementation of [ObservableListImpl], exposing its contents as a [List] of [E].
 *
 * @see StateFlow
 * @see ObservableListImpl
 *
 */
public class ObservableListFlow<E>(
    private val coreArrayObservable: CoreArrayObservable,
    private val listFlow: MutableStateFlow<List<E>> = MutableStateFlow(ObservableListImpl(coreArrayObservable))
) : StateFlow<List<E>> by listFlow.asStateFlow() {

    private val elementAddedCallbackListener = ElementAddedCallback(1, this)
    private val elementRemovedCallbackListener = ElementRemovedCallback(1, this)

    public companion object {
        /** Called through [ElementAddedCallback] when the core array gains an element. */
        @JvmStatic
        public fun onElementAdded(flow: ObservableListFlow<*>, index: Long, element: CoreElement) {
            // A new snapshot is built on every change. StateFlow drops a value equal to the
            // current one, and list equality compares elements, so an unchanged list emits
            // nothing.
            @Suppress("UNCHECKED_CAST")
            (flow.listFlow as MutableStateFlow<List<Any?>>).value = ObservableListImpl(flow.coreArrayObservable)
        }

        /** Called through [ElementRemovedCallback] when the core array loses an element. */
        @JvmStatic
        public fun onElementRemoved(flow: ObservableListFlow<*>, index: Long, element: CoreElement) {
            @Suppress("UNCHECKED_CAST")
            (flow.listFlow as MutableStateFlow<List<Any?>>).value = ObservableListImpl(flow.coreArrayObservable)
        }
    }

    /**
     * The initial value comes from the constructor default; these callbacks only supply later
     * updates.
     */
    init {
        coreArrayObservable.setElementAddedCallback(elementAddedCallbackListener)
        coreArrayObservable.setElementRemovedCallback(elementRemovedCallbackListener)
    }
}
