package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import android.view.VelocityTracker
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes the pan gesture (pointer movement), and emits pan and fling events.
 * This [PanGestureRecognizer] will only emit pan and fling events if the current gesture state
 * does not disable them.
 * @param currentGestureState an object representing the current gesture state.
 * @param thresholdsAndTimeouts an object representing timeout and threshold values for the gesture.
 */
internal class PanGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * Flow of [PanChangeEvent]. A pan is emitted for each move of the pointers' midpoint.
     */
    val onPanChange: SharedFlow<PanChangeEvent>
        get() = _onPanChange

    /**
     * Private mutable event flow of [PanChangeEvent].
     */
    private val _onPanChange: MutableSharedFlow<PanChangeEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Flow of [FlingEvent]. A fling motion emits the [DoubleXY] x, y velocity of the fling gesture.
     */
    val onFling: SharedFlow<FlingEvent>
        get() = _onFling

    /**
     * Private mutable event flow of [FlingEvent].
     * A fling will only be emitted if the fling velocity exceeds the fling velocity threshold.
     */
    private val _onFling: MutableSharedFlow<FlingEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A multi-pointer midpoint that tracks this component's avg [X,Y] position based on the amount
     * of pointers. The pan translation emitted by the [onPanChange] flow is measured from this value.
     */
    private var lastMidpoint = DoubleXY.zero
    private var lastVelocityX: Double = 0.0
    private var lastVelocityY: Double = 0.0

    /**
     *  The velocity tracker to compute the fling velocity for panning
     */
    private val velocityTracker = VelocityTracker.obtain()

    /**
     * Emits pan event values.
     */
    private fun emitPan(translationChange: DoubleXY) {
        if (!currentGestureState.shouldNotPan) {
            _onPanChange.tryEmit(PanChangeEvent(translationChange))
        }
    }

    /**
     * Handles fling events. Fling event velocities are calculated from [VelocityTracker] in pixels
     * per second.
     */
    private fun handleFling() {

        if (currentGestureState.shouldNotFling) { return }

        val velocityX: Double
        val velocityY: Double
        if (velocityTracker != null) {
            // Passing 1000 gives velocities in pixels per second.
            velocityTracker.computeCurrentVelocity(1000)
            velocityX = velocityTracker.xVelocity.toDouble()
            velocityY = velocityTracker.yVelocity.toDouble()
        } else {
            velocityX = 0.0
            velocityY = 0.0
        }
        val deltaVelocity = DoubleXY(x=velocityX, y=velocityY)
        // The threshold applies to the combined speed. For example, (300, 400) px/s has a length
        // of 500.
        if (deltaVelocity.length() > thresholdsAndTimeouts.flingVelocityThreshold) {
            _onFling.tryEmit(FlingEvent(deltaVelocity))
        }
    }

    /**
     * Resets the velocity values.
     */
    private fun reset() {
        lastVelocityX = 0.0
        lastVelocityY = 0.0
        velocityTracker.clear()
    }

    override fun onTouch(event: MotionEvent) {
        // Every event, including ACTION_UP, is added before it is handled, so the fling velocity
        // covers the final movement.
        velocityTracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Translation is measured from the midpoint of all pointers, not from the first
                // pointer.
                lastMidpoint = event.midpoint
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The midpoint must be recomputed so that calculated translation change is accurate
                lastMidpoint = event.midpoint
            }
            MotionEvent.ACTION_MOVE -> {
                if (!currentGestureState.hasAnyPointerMoved) {
                    // We must at least have the initial state recognized, i.e
                    // At least one pointer has moved.
                    return // Break early
                }
                // This flag is set on every move while panning is allowed, and this recognizer
                // never clears it.
                if (!currentGestureState.shouldNotPan) {
                    // While panning, this disables dragging points on the map
                    // when the user intends to pan/zoom/rotate the view.
                    currentGestureState.shouldNotGeometryEditorDrag = true
                }

                // Calculate the current midpoint of the pointers
                val currentFirstPointerPosition = event.midpoint
                // compute distance from previous recording
                val translationChange = currentFirstPointerPosition - lastMidpoint
                // the current recording becomes the previous recording for the next frame
                lastMidpoint = currentFirstPointerPosition
                // lastMidpoint is updated even when panning is disabled. Re-enabling panning
                // therefore does not emit the suppressed movement as one jump.
                emitPan(translationChange)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The midpoint must be recomputed so that calculated translation change is accurate.
                // This only applies when transitioning from a multi to single pointer. Meaning, if
                // you lift more than one pointer the last midpoint chosen will be that of the last two
                // contacts.
                lastMidpoint = event.midpoint
            }
            MotionEvent.ACTION_UP -> {
                handleFling()
                // The tracker is cleared after the fling is computed, so the next gesture starts
                // without old samples. A cancel resets without a fling.
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                reset()
            }
        }
    }
}
