/*
 * Recognizes a two-finger tap with a three-state machine that advances on the first down, a second
 * pointer down and the final up. When the final up arrives within the long-press timeout, it emits
 * a midpoint. Start time and movement come from the shared GestureState rather than from the event
 * itself. Cancel, any pointer movement, a third pointer or an out-of-order event returns it to the
 * start.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_UP
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.internal.TwoPointerTapGestureRecognizer.WaitingState.WAITING_FOR_FIRST_DOWN
import com.sytenix.mapping.view.internal.TwoPointerTapGestureRecognizer.WaitingState.WAITING_FOR_SECOND_DOWN
import com.sytenix.mapping.view.internal.TwoPointerTapGestureRecognizer.WaitingState.WAITING_FOR_UP
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Recognizes two-pointer tap gestures.
 */
internal class TwoPointerTapGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
) : GestureRecognizer {
  enum class WaitingState {
    WAITING_FOR_FIRST_DOWN,
    WAITING_FOR_SECOND_DOWN,
    WAITING_FOR_UP,
  }

  private var waitingState: WaitingState = WAITING_FOR_FIRST_DOWN
  private var firstEventInGesture: MotionEvent? = null
  /**
   * One buffer slot with DROP_OLDEST lets tryEmit return without suspending; a lagging collector
   * sees only the newest tap, and with no collector the tap is lost.
   */
  private val _onTwoPointerTap =
    MutableSharedFlow<DoubleXY>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A two-pointer tap has occurred. The emitted value is the midpoint of the pointers.
     */
    val onTwoPointerTap: SharedFlow<DoubleXY> = _onTwoPointerTap

    /**
     * Emit a two-pointer tap event.
     */
    private fun emitTwoPointerTap(event: MotionEvent) {
        _onTwoPointerTap.tryEmit(event.midpoint)
    }

    /**
     * Both fields are cleared together, so firstEventInGesture is non-null only between the first
     * down and the end of a gesture.
     */
    private fun reset() {
        waitingState = WAITING_FOR_FIRST_DOWN
        firstEventInGesture = null
    }

    override fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            ACTION_DOWN -> {
                when (waitingState) {
                    WAITING_FOR_FIRST_DOWN -> {
                        waitingState = WAITING_FOR_SECOND_DOWN
                        firstEventInGesture = currentGestureState.lastDownEvent
                    }
                    // A fresh ACTION_DOWN while a gesture is in progress only resets; it does not
                    // itself start a new tap.
                    WAITING_FOR_SECOND_DOWN, WAITING_FOR_UP -> reset()
                }
            }
            ACTION_POINTER_DOWN -> {
                when (waitingState) {
                    WAITING_FOR_SECOND_DOWN -> waitingState = WAITING_FOR_UP
                    // A third pointer going down rules out a two-finger tap.
                    WAITING_FOR_UP -> reset()
                    else -> {}
                }
            }
            // ACTION_POINTER_UP is not handled, so lifting the first of two fingers keeps
            // WAITING_FOR_UP and only the last finger's ACTION_UP decides the outcome.
            ACTION_UP -> {
                when (waitingState) {
                    // A single finger went down and up, which is not a two-finger tap.
                    WAITING_FOR_SECOND_DOWN -> reset()
                    WAITING_FOR_UP -> {
                        val tapDown = currentGestureState.lastDownEvent
                        if (firstEventInGesture != null && tapDown != null) {
                            val timeSinceDown = event.timeSince(firstEventInGesture!!)
                            // With a timeout of 500 ms, an up 300 ms after the first down emits,
                            // while one at 600 ms only resets.
                            if (timeSinceDown < thresholdsAndTimeouts.longPressTimeout) {
                                emitTwoPointerTap(tapDown)
                            }
                        }
                        reset()
                    }
                    else -> {}
                }
            }
            ACTION_CANCEL -> reset()
            ACTION_MOVE -> {
                if (currentGestureState.hasAnyPointerMoved) {
                    reset()
                }
            }
        }
    }
}
