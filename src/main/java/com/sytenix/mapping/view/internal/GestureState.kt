/*
 * Holds per-gesture facts shared by the gesture recognizers: whether any pointer has moved beyond
 * a distance threshold, copies of the last down and up events, and flags that recognizers set to
 * make others stand aside. ACTION_DOWN and ACTION_CANCEL clear the flags and the movement state.
 * Moves are measured by pointer ID against the most recent down or pointer-down event.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlin.math.abs

internal class GestureState(private val thresholdsAndTimeouts: ThresholdsAndTimeouts) {

    var hasAnyPointerMoved: Boolean = false
        private set

    var shouldNotFling: Boolean = false
    var shouldNotRotate: Boolean = false
    var shouldNotPinch: Boolean = false
    var shouldNotTilt: Boolean = false
    var shouldNotPan: Boolean = false
    var shouldNotGeometryEditorDrag: Boolean = false

    /**
     * Kept as a copy from MotionEvent.obtain, because an event handed to a touch listener may be
     * reused after dispatch.
     */
    var lastDownEvent: MotionEvent? = null
        private set

    var lastUpEvent: MotionEvent? = null
        private set

    private fun checkForMotionGesture(event: MotionEvent) {
        lastDownEvent?.let { downEvent ->
            if (!hasAnyPointerMoved) {
                // Once true, this stays true until the next down or cancel.
                hasAnyPointerMoved = isFarFrom(event, downEvent, thresholdsAndTimeouts)
            }
        }
    }

    private fun isFarFrom(
        event: MotionEvent, downEvent: MotionEvent, thresholdsAndTimeouts: ThresholdsAndTimeouts
    ): Boolean {
        val eventPositions = (0 until event.pointerCount).map { DoubleXY(event.getX(it), event.getY(it)) }
        val eventPointerIds = (0 until event.pointerCount).map { event.getPointerId(it) }

        // Pointers that were absent from the down event are dropped, since findPointerIndex
        // returns -1 for them.
        val downPointerIndices: List<Int> = eventPointerIds.map {
            downEvent.findPointerIndex(it)
        }.filterNot { it == -1 }

        val downPositions: List<DoubleXY> =
            downPointerIndices.map { DoubleXY(downEvent.getX(it), downEvent.getY(it)) }

        val deltas = eventPositions.zip(downPositions) { eventDoubleXY, downDoubleXY ->
            eventDoubleXY - downDoubleXY
        }

        if (deltas.size == 1) {
            // With one pointer the straight-line distance is used. Example: a delta of (3, 4) has
            // length 5, which does not exceed a threshold of 8, so this gives false.
            return deltas[0].length() > thresholdsAndTimeouts.singlePointerDistanceThreshold
        }

        if (deltas.isEmpty()) {
            return false
        }

        // With several pointers, one pointer exceeding either the width limit on x or the height
        // limit on y is enough.
        return deltas.any { delta ->
            abs(delta.x) > thresholdsAndTimeouts.multiPointerWidthThreshold || abs(delta.y) > thresholdsAndTimeouts.multiPointerHeightThreshold
        }
    }

    private fun reset() {
        hasAnyPointerMoved = false
        shouldNotFling = false
        shouldNotRotate = false
        shouldNotPinch = false
        shouldNotTilt = false
        shouldNotPan = false
        shouldNotGeometryEditorDrag = false
    }

    fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                lastDownEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A new finger replaces the reference event, so movement is then measured from the
                // moment it landed; hasAnyPointerMoved is not cleared.
                lastDownEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP -> {
                // LongPressGestureRecognizer reads this to time double taps.
                lastUpEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                reset()
            }
            MotionEvent.ACTION_MOVE -> {
                checkForMotionGesture(event)
            }
        }
    }
}
