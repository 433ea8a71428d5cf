/*
 * Recognizes a single-finger double tap by stepping through four waiting states on each touch
 * event passed to onTouch, and publishes the second tap's position on onDoubleTap. The first tap's
 * up event is kept in previousTapUp. The second tap must go down and come up before
 * doubleTapTimeout has passed since that event, and it must lie within
 * maxDistanceBetweenDoubleTaps of it. The shared GestureState supplies the last down and up events
 * and the movement flag. Any extra pointer, cancel, movement, or press held for longPressTimeout
 * returns the recognizer to its start.
 */
package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.distanceTo
import com.sytenix.internal.viewextensions.timeSince
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Emits a [DoubleXY] event when a double-tap is detected for a single pointer. For this event to be triggered, two
 * short taps must occur in close succession with a consistent pointer location.
 */
internal class DoubleTapGestureRecognizer(
  private val currentGestureState: GestureState,
  internal val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

  /**
   * reset() always returns here, so the next down starts a fresh first tap.
   */
  private var waitingState = WaitingState.WAITING_FOR_FIRST_DOWN

  /**
   * This is assigned in the same step that enters WAITING_FOR_SECOND_DOWN, and it is read only in
   * that state or the one after it, so it is set before any read.
   */
  internal lateinit var previousTapUp: MotionEvent

  /**
   * With no replay, new collectors never receive an old tap. The one-slot buffer with DROP_OLDEST
   * means tryEmit never fails, and a slow collector sees the newest tap in place of an unread one.
   */
  private val _onDoubleTap = MutableSharedFlow<DoubleXY>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Shared flow that emits double XY value when a double tap event occurs. Contains views pixel location of the double
   * tapped position.
   */
  val onDoubleTap: SharedFlow<DoubleXY> = _onDoubleTap

  private fun emitDoubleTap(event: MotionEvent) {
    _onDoubleTap.tryEmit(DoubleXY(event.x, event.y))
  }

  private fun reset() {
    waitingState = WaitingState.WAITING_FOR_FIRST_DOWN
  }

  override fun onTouch(event: MotionEvent) {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // A down that arrives while an up is awaited resets the state without starting a tap, so
        // this down is ignored.
        when (waitingState) {
          WaitingState.WAITING_FOR_FIRST_UP,
          WaitingState.WAITING_FOR_SECOND_UP -> reset()
          WaitingState.WAITING_FOR_FIRST_DOWN -> waitingState = WaitingState.WAITING_FOR_FIRST_UP
          // Example: if doubleTapTimeout is 300 ms, a down 350 ms after the first up begins a new
          // first tap, while a down at 200 ms waits for the second up.
          WaitingState.WAITING_FOR_SECOND_DOWN -> {
            waitingState =
              if (event.timeSince(previousTapUp) >= thresholdsAndTimeouts.doubleTapTimeout) {
                WaitingState.WAITING_FOR_FIRST_UP
              } else {
                WaitingState.WAITING_FOR_SECOND_UP
              }
          }
        }
      }
      MotionEvent.ACTION_POINTER_DOWN,
      MotionEvent.ACTION_POINTER_UP -> reset()
      MotionEvent.ACTION_MOVE -> {
        if (currentGestureState.hasAnyPointerMoved) {
          reset()
        }
      }
      MotionEvent.ACTION_CANCEL -> reset()
      MotionEvent.ACTION_UP -> {
        when (waitingState) {
          WaitingState.WAITING_FOR_FIRST_DOWN,
          WaitingState.WAITING_FOR_SECOND_DOWN -> Unit
          WaitingState.WAITING_FOR_FIRST_UP,
          WaitingState.WAITING_FOR_SECOND_UP -> {
            // If no down is recorded, the tap cannot be timed, so the recognizer resets.
            val startDown = currentGestureState.lastDownEvent ?: return reset()
            // Example: if longPressTimeout is 500 ms, an up 600 ms after its down counts as a long
            // press rather than a tap.
            if (event.timeSince(startDown) >= thresholdsAndTimeouts.longPressTimeout) {
              reset()
              return
            }
            when (waitingState) {
              WaitingState.WAITING_FOR_FIRST_UP -> {
                waitingState = WaitingState.WAITING_FOR_SECOND_DOWN
                // The gesture state's recorded up is preferred, and a copy of this event is the
                // fallback.
                previousTapUp =
                  currentGestureState.lastUpEvent ?: MotionEvent.obtain(event)
              }
              WaitingState.WAITING_FOR_SECOND_UP -> {
                // Because of the lazy delegate and the short-circuit &&, the distance is computed
                // only when the time check passes.
                val isTapCloseToPreviousTap by lazy {
                  event.distanceTo(previousTapUp) <= thresholdsAndTimeouts.maxDistanceBetweenDoubleTaps
                }

                val timeWithinRange = event.timeSince(previousTapUp) < thresholdsAndTimeouts.doubleTapTimeout

                if (timeWithinRange && isTapCloseToPreviousTap) {
                  emitDoubleTap(event)
                }
                // The state resets whether or not a tap was emitted, so a third tap cannot pair
                // with the second one.
                reset()
              }
              else -> Unit
            }
          }
        }
      }
    }
  }

  internal enum class WaitingState {
    WAITING_FOR_FIRST_DOWN,
    WAITING_FOR_FIRST_UP,
    WAITING_FOR_SECOND_DOWN,
    WAITING_FOR_SECOND_UP
  }
}
