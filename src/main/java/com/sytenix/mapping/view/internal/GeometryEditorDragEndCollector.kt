package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards geometry editor drag end events to the listener.
 */
internal class GeometryEditorDragEndCollector<T>(private val scope: CoroutineScope, val listener : DefaultMapViewOnTouchListener) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flow must emit only GeometryEditorDragEndEvent values. Any other value, including
        // null, makes this cast throw.
        value as GeometryEditorDragEndEvent
        listener.onGeometryEditorDragRecognizerEnd(value)
    }
}
