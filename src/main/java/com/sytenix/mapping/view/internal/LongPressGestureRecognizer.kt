/*
 * Emits a pointer location when a single finger stays down without moving for the long-press
 * timeout. On ACTION_DOWN it launches a delayed coroutine in the supplied scope on the main
 * dispatcher. Movement past GestureState's threshold, a second pointer, up or cancel all stop that
 * timer through reset. A down that comes within the double-tap timeout of the last up arms no
 * timer, so the second tap of a double tap is not taken as a long press.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class LongPressGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val getCoroutineScope: () -> CoroutineScope
) : GestureRecognizer {

    /**
     * One buffer slot with DROP_OLDEST keeps tryEmit from suspending inside the timer coroutine.
     */
    private val _onLongPress = MutableSharedFlow<DoubleXY>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onLongPress: SharedFlow<DoubleXY> = _onLongPress

    enum class WaitingState {
        WAITING_FOR_DOWN,
        WAITING_FOR_TIMER
    }

    private var waitingState = WaitingState.WAITING_FOR_DOWN
    private var timerJob: Job? = null

    /**
     * After the timer has fired, the state is still WAITING_FOR_TIMER. Resetting here keeps the
     * next down from landing in the cancelling branch, which would arm no timer.
     */
    private fun cleanUpFromPreviousGesture() {
        when (waitingState) {
            WaitingState.WAITING_FOR_TIMER -> {
                if (!isTimerJobRunning()) {
                    reset()
                }
            }
            else -> {}
        }
    }

    private fun emitLongPress(pointerLocation: DoubleXY) {
        _onLongPress.tryEmit(pointerLocation)
    }

    private fun isTimerJobRunning(): Boolean {
        // A null job counts as not running.
        return timerJob?.isActive == true
    }

    private fun reset() {
        waitingState = WaitingState.WAITING_FOR_DOWN
        // Cancelling the job stops a pending emission.
        timerJob?.cancel()
        timerJob = null
    }

    override fun onTouch(event: MotionEvent) {
        cleanUpFromPreviousGesture()

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Small jitter below the movement threshold does not cancel the long press.
                if (!currentGestureState.hasAnyPointerMoved) return
                reset()
            }
            MotionEvent.ACTION_DOWN -> {
                when (waitingState) {
                    WaitingState.WAITING_FOR_DOWN -> {
                        val lastUp = currentGestureState.lastUpEvent
                        // Example: with a double-tap timeout of 300 ms and the last up 200 ms ago,
                        // no timer is armed.
                        if (
                            lastUp == null ||
                            event.timeSince(lastUp) >= thresholdsAndTimeouts.doubleTapTimeout
                        ) {
                            waitingState = WaitingState.WAITING_FOR_TIMER

                            // The location is captured at the down, so the emitted point is where
                            // the press began.
                            val pointerLocation = DoubleXY(event.x, event.y)

                            // Dispatchers.Main.immediate runs the coroutine on the main thread;
                            // the handler prints any exception instead of letting it propagate.
                            val job = getCoroutineScope().launch(Dispatchers.Main.immediate + CoroutineExceptionHandler { _, ex ->
                                ex.printStackTrace()
                            }) {
                                delay(thresholdsAndTimeouts.longPressTimeout)
                                emitLongPress(pointerLocation)
                            }
                            job.start()
                            timerJob = job
                        }
                    }
                    WaitingState.WAITING_FOR_TIMER -> {
                        // A down arriving while a timer is still armed cancels it and arms none.
                        reset()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                reset()
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Any extra finger going down or up ends the long press for this gesture.
                reset()
            }
        }
    }
}
