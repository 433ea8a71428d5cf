package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArrayObservable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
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

    private val elementAddedCallbackListener = object : CoreElementAddedCallbackListener {
        override fun onElementAdded(index: Long, element: CoreElement) {
            // A new snapshot is built on every change. StateFlow drops a value equal to the
            // current one, and list equality compares elements, so an unchanged list emits
            // nothing.
            listFlow.value = ObservableListImpl(coreArrayObservable)
        }
    }
    private val elementRemovedCallbackListener = object : CoreElementRemovedCallbackListener {
        override fun onElementRemoved(index: Long, element: CoreElement) {
            listFlow.value = ObservableListImpl(coreArrayObservable)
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
