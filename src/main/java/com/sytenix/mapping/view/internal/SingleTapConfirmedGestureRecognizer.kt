package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * A class to emit tap confirmations.
 * The only difference between this and a regular single tap is that this one is only emitted
 * once a configurable amount of time has passed since the last tap so that
 * it doesn't conflict with double taps or double tap swipes.
 *
 * @param currentGestureState a reference to the common class containing a couple of boolean
 * flags to indicate what gestures with what intents the current events are recognized as
 * @property getCoroutineScope a callback that returns the coroutine scope to use for
 * launching the timer job.
 */
internal class SingleTapConfirmedGestureRecognizer(
    /** A common class containing a couple of boolean flags to indicate what gestures were recognized. */
    private val currentGestureState: GestureState,

    /**
     * A common class containing the thresholds, timeouts, and parameters
     * that are used to determine certain actions while interpreting user gestures/input.
     */
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,

    /**
     * A callback that returns the coroutine scope to use for launching the timer job.
     */
    private val getCoroutineScope: () -> CoroutineScope,
) : GestureRecognizer {

    /**
     * A [Job] object used for delay control when launching a coroutine
     * to wait for this view to become a single tap or double tap.
     */
    private var timerJob: Job? = null

    /**
     * An enum that represents what kind of motion event this recognizer is looking for now.
     */
    public enum class WaitingState {
        /**
         * Waiting for a new finger to start touching the screen.
         */
        WAITING_FOR_DOWN,

        /**
         * Waiting for the user to stop touching the screen so we can register a single tap.
         */
        WAITING_FOR_UP,

        /**
         * Waiting for [ThresholdsAndTimeouts.doubleTapTimeout] milliseconds to elapse
         * to see if a second tap becomes a double tap.
         * If it does not, we want to emit the confirmed single tap.
         */
        WAITING_FOR_TIMER,
    }

    /**
     * What kind of motion event this recognizer is looking for now.
     * For example, when this is recognizer is constructed,
     * it starts waiting forever for a finger to touch the screen.
     * If the user touches and lifts their finger,
     * it waits for [ThresholdsAndTimeouts.doubleTapTimeout] ms for another finger to touch.
     * If the user does not touch the screen by that time,
     * onSingleTapConfirmed gets emitted.
     */
    private var waitingState = WaitingState.WAITING_FOR_DOWN

    /**
     * A [SharedFlow] that can be interpreted to listen to when the single tap event has been
     * confirmed. [DoubleXY] represents the single tap location.
     *
     * If there is more than one subscriber, we want to discard old events and only process the
     * latest values. If there is more than one subscriber, do not modify the global state of the
     * app in the collector callback as this variable is thread-safe and the collector callback
     * might get called more than once. Use [Job] or [Mutex] to ensure that the state never
     * transitions into an invalid state.
     */
    private val _onSingleTapConfirmed = MutableSharedFlow<DoubleXY>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    public val onSingleTapConfirmed: SharedFlow<DoubleXY> = _onSingleTapConfirmed

    /**
     * The only purpose of this function is to emit the confirmed single tap location which will
     * notify other gesture handlers or view if needed.
     *
     * @param location location where the gesture happened.
     */
    private fun emitSingleTapConfirmed(location: DoubleXY) {
        _onSingleTapConfirmed.tryEmit(location)
    }

    /**
     * @return true if the timer job was launched but is not completed yet.
     * Returns false if the job is either not started or already completed.
     */
    private fun isTimerJobRunning() = timerJob?.isActive == true

    /**
     * To be called after a previous tap gesture has emitted single tap confirmed or double tap.
     */
    private fun reset() {
        waitingState = WaitingState.WAITING_FOR_DOWN
        // Cancelling does not wait for the job to stop; the job checks cancellation inside delay,
        // so the tap is not emitted.
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Should be called each time a [MotionEvent] is generated on this MapView.
     */
    override fun onTouch(event: MotionEvent) {
        // If the timer job was cancelled,
        // we might still be listening for it to finish;
        // clean up state in this respect at the start of each touch event.
        cleanUpFromPreviousGesture()

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            when (waitingState) {
                // Resetting leaves the state at WAITING_FOR_DOWN, so this Down itself cannot
                // become a tap.
                WaitingState.WAITING_FOR_UP -> {
                    // If two gesture recognizers emit a motion event that gets through to this one,
                    // we don't want other gesture recognizers' events to trigger double tap.
                    reset()
                }

                // This Down only starts a tap if it is not the second touch of a double tap.
                WaitingState.WAITING_FOR_DOWN -> {
                    val lastUp = currentGestureState.lastUpEvent
                    if (lastUp != null) {
                        // If the current Down is close enough to the previous Up,
                        // it is not treated as the start of a new single tap.
                        if (event.timeSince(lastUp) < thresholdsAndTimeouts.doubleTapTimeout) {
                            // The state stays WAITING_FOR_DOWN, so this touch's Up lands in the
                            // WAITING_FOR_DOWN branch and is discarded. The second tap of a double
                            // tap therefore never confirms a single tap. For example, with
                            // doubleTapTimeout 300, a Down 200 after the last Up is ignored.
                            return
                        }
                    }
                    // Now waiting for user to stop touching the screen.
                    waitingState = WaitingState.WAITING_FOR_UP
                }

                // cleanUpFromPreviousGesture has already run, so the timer is still active here.
                // Cancelling it keeps the first tap from being confirmed.
                WaitingState.WAITING_FOR_TIMER -> {
                    // The second tap of a double tap just happened.
                    // Restart the sequence.
                    reset()
                }
            }
        }
        else if (event.actionMasked == MotionEvent.ACTION_UP) {
            when (waitingState) {
                WaitingState.WAITING_FOR_UP -> {
                    // If there is no last Down event,
                    // this Up has nothing to do with tapping this recognizer's view.
                    val lastDown = currentGestureState.lastDownEvent
                    if (lastDown == null) {
                        reset()
                        return
                    }
                    // If the current Down is far enough from the Up,
                    // it's from an unrelated two-finger gesture,
                    // or a finger pressing and holding for long press
                    // while other fingers are on the view,
                    // or such other thing.
                    // Those have nothing to do with tapping this recognizer's view.
                    if (event.timeSince(lastDown)
                        >= thresholdsAndTimeouts.longPressTimeout
                    ) {
                        // For example, with longPressTimeout 500, an Up 600 after its Down is a
                        // long press and not a tap.
                        reset()
                        return
                    }

                    // We need to use a coroutine to wait for the upcoming second touch down
                    // for [ThresholdsAndTimeouts.doubleTapTimeout] ms.
                    // If the second finger comes in,
                    // we want to stop the coroutine and reset it next time,
                    // as an emitted double tap;
                    // we don't need to emit a single tap confirmed.
                    // Wait to see if the next touch in a double tap comes.
                    val location = DoubleXY(event.x, event.y)
                    // Dispatchers.Main.immediate runs the emission on the main thread. The handler
                    // only prints failures, so an exception does not reach the scope's own
                    // handler.
                    timerJob = getCoroutineScope().launch(
                        Dispatchers.Main.immediate
                            + CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    }
                    ) {
                        // reset() cancels the job during this delay, which is how a second Down,
                        // an Up, a move or extra fingers stop the confirmation.
                        delay(thresholdsAndTimeouts.doubleTapTimeout)
                        emitSingleTapConfirmed(location)
                    }
                    // launch starts the job by default, so this call has no further effect.
                    timerJob?.start()
                    // When the job finishes, this state is left in place;
                    // cleanUpFromPreviousGesture clears it on the next event.
                    waitingState = WaitingState.WAITING_FOR_TIMER
                }

                WaitingState.WAITING_FOR_DOWN -> {
                    // The previous Down didn't start a waiting-for-Up sequence,
                    // so this Up is unrelated.
                    reset()
                }

                // A second Up while the timer runs cancels the pending confirmation.
                WaitingState.WAITING_FOR_TIMER -> {
                    // The previous Up started a waiting-for-timer sequence,
                    // but we can't start another one now.
                    // We should interpret the next Down.
                    reset()
                }
            }
        }
        else if (
            // If the pointer moved a lot,
            // it's not going to be a tap,
            // so we should start over with waiting for Down.
            event.actionMasked == MotionEvent.ACTION_MOVE
            && currentGestureState.hasAnyPointerMoved
        ) {
            // A moved pointer means a drag, so any pending confirmation is cancelled.
            reset()
        }
        else if (event.actionMasked == MotionEvent.ACTION_CANCEL
            || event.actionMasked == MotionEvent.ACTION_POINTER_DOWN
            || event.actionMasked == MotionEvent.ACTION_POINTER_UP
        ) {
            // Cancelled sequences and any multi-finger touch rule out a single tap and cancel a
            // pending one.
            reset()
        }
    }

    /**
     * If the timer job was cancelled,
     * we might still be listening for it to finish;
     * clean up state in this respect at the start of a touch sequence
     * if this recognizer is still in [WaitingState.WAITING_FOR_TIMER]
     * but the timer job is not running.
     */
    private fun cleanUpFromPreviousGesture() {
        // The timer has either fired or been cancelled while the state still says
        // WAITING_FOR_TIMER. Resetting makes the next Down start a new tap instead of cancelling a
        // finished one.
        if (waitingState == WaitingState.WAITING_FOR_TIMER && !isTimerJobRunning()) {
            reset()
        }
    }
}
