package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards confirmed single tap positions to the listener.
 */
internal class SingleTapConfirmedCollector<T>(private val scope: CoroutineScope, val listener : DefaultMapViewOnTouchListener) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flow must emit only non-null DoubleXY values. Anything else makes this cast throw
        // and ends collection.
        value as DoubleXY
        listener.onRecognizerSingleTapConfirmed(value)
    }
}
