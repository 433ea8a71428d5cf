/*
 * Turns a single-pointer drag into move and end events for a geometry editor, once the shared
 * GestureState reports that a pointer has moved past its threshold. On the first such move it asks
 * the supplied callback whether the editor accepts the pointer location. If it does, the
 * recognizer sets the shared fling, pinch, rotate and pan flags so other recognizers using that
 * state stand aside, and from then on it streams positions of the tracked primary pointer. It
 * reads hasAnyPointerMoved and shouldNotGeometryEditorDrag from that state, so
 * GestureState.onTouch has to see each event first.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes geometry editor drag gestures.
 */
internal class GeometryEditorDragGestureRecognizer(
    private val currentGestureState: GestureState,
    private val checkIfGeometryEditorAccepts: (pointerLocation: DoubleXY) -> Boolean
) : GestureRecognizer {

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails; when a
     * collector lags, only the newest move is kept.
     */
    private val _onDragMove = MutableSharedFlow<GeometryEditorDragMoveEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onDragMove: SharedFlow<GeometryEditorDragMoveEvent> = _onDragMove

    /**
     * Buffered the same way as moves, so an end event is never refused by tryEmit.
     */
    private val _onDragEnd = MutableSharedFlow<GeometryEditorDragEndEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onDragEnd: SharedFlow<GeometryEditorDragEndEvent> = _onDragEnd

    /**
     * Stores a pointer ID rather than an index, because indices shift as other pointers go down
     * and up. Null means no down has been seen since the last reset.
     */
    private var primaryPointerId: Int? = null
    /**
     * Once true, this stays true for the rest of the gesture. The callback is asked only while it
     * is false.
     */
    private var isGestureAcceptedByGeometryEditor: Boolean = false

    private fun emitEnd(pointerLocation: DoubleXY) {
        _onDragEnd.tryEmit(GeometryEditorDragEndEvent(pointerLocation))
    }

    private fun emitMove(pointerLocation: DoubleXY) {
        _onDragMove.tryEmit(GeometryEditorDragMoveEvent(pointerLocation))
    }

    /**
     * Clears only this recognizer's fields; the shared suppression flags are cleared by
     * GestureState on the next down or cancel.
     */
    private fun reset() {
        primaryPointerId = null
        isGestureAcceptedByGeometryEditor = false
    }

    override fun onTouch(event: MotionEvent) {
        // Up and cancel events are always processed so the gesture can be finished or reset.
        if (
            event.actionMasked != MotionEvent.ACTION_CANCEL &&
            event.actionMasked != MotionEvent.ACTION_UP &&
            currentGestureState.shouldNotGeometryEditorDrag
        ) {
            return
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // On ACTION_DOWN the only pointer sits at index 0.
                primaryPointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // Jitter below the GestureState distance threshold never starts a drag.
                if (!currentGestureState.hasAnyPointerMoved) return
                // Returns when no down was recorded, for example when that down was skipped
                // because shouldNotGeometryEditorDrag was set.
                val primaryPointerId = this.primaryPointerId ?: return

                if (!isGestureAcceptedByGeometryEditor) {
                    val pointerLocation = event.posFromId(primaryPointerId)
                    // A false result is retried on each later move, so the editor can take over
                    // the drag partway through the gesture.
                    isGestureAcceptedByGeometryEditor = checkIfGeometryEditorAccepts(pointerLocation)
                    if (isGestureAcceptedByGeometryEditor) {
                        currentGestureState.shouldNotFling = true
                        currentGestureState.shouldNotPinch = true
                        currentGestureState.shouldNotRotate = true
                        currentGestureState.shouldNotPan = true
                    }
                }

                if (isGestureAcceptedByGeometryEditor) {
                    emitMove(event.posFromId(primaryPointerId))
                }
            }
            MotionEvent.ACTION_UP -> {
                // The end event needs an accepted drag that was not blocked in the meantime. On
                // ACTION_UP the one remaining pointer is at index 0.
                if (isGestureAcceptedByGeometryEditor && !currentGestureState.shouldNotGeometryEditorDrag) {
                    emitEnd(event.posFromId(event.getPointerId(0)))
                }
                // Resets even when no end was emitted, so the next gesture starts clean.
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                reset()
            }
            // Extra fingers do not change which pointer drives the drag.
            MotionEvent.ACTION_POINTER_DOWN -> {}
            MotionEvent.ACTION_POINTER_UP -> {
                val primaryPointerId = this.primaryPointerId
                // The primary role is handed over when the primary pointer lifts, or when no
                // primary is tracked yet.
                if (
                    primaryPointerId == null ||
                    event.actionIndex == event.findPointerIndex(primaryPointerId)
                ) {
                    // Index 1 exists here, because ACTION_POINTER_UP means at least two pointers
                    // are down. Example: if the finger at index 0 lifts, the pointer at index 1
                    // becomes primary; if any other finger lifts, index 0 becomes primary.
                    val newPrimaryPointerId = event.getPointerId(
                        if (event.actionIndex != 0) 0 else 1
                    )
                    // Emits the new pointer's position right away, so the editor continues from
                    // where that finger is instead of jumping on the next move.
                    if (isGestureAcceptedByGeometryEditor) {
                        emitMove(event.posFromId(newPrimaryPointerId))
                    }
                    this.primaryPointerId = newPrimaryPointerId
                }
            }
        }
    }

}
