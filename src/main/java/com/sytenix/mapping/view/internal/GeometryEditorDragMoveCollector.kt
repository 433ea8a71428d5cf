package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards geometry editor drag move events to the listener.
 */
internal class GeometryEditorDragMoveCollector<T>(private val scope: CoroutineScope, val listener : DefaultMapViewOnTouchListener) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flow must emit only GeometryEditorDragMoveEvent values. Any other value, including
        // null, makes this cast throw.
        value as GeometryEditorDragMoveEvent
        listener.onGeometryEditorDragRecognizerMove(value)
    }
}
