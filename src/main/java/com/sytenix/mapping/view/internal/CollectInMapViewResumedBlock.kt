package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow and hands each gesture event to the [listener] handler for its type. Tap
 * positions ([com.sytenix.mapping.view.DoubleXY]) cannot be told apart by type and are collected
 * through the typed collectors instead.
 */
internal suspend fun Flow<*>.collectInMapViewResumedBlock(listener: DefaultMapViewOnTouchListener) {
    collect { event ->
        when (event) {
            is FlingEvent -> listener.onRecognizerFling(event)
            is PanChangeEvent -> listener.onRecognizerPanChange(event)
            is ScaleChangeEvent -> listener.onRecognizerScaleChange(event)
            is GeometryEditorDragMoveEvent -> listener.onGeometryEditorDragRecognizerMove(event)
            is GeometryEditorDragEndEvent -> listener.onGeometryEditorDragRecognizerEnd(event)
        }
    }
}
