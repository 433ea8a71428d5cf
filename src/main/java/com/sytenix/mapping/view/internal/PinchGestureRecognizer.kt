package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.internal.viewextensions.span
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recognizes the pinch gesture (two pointer movement), and emits scale events.
 * Once the pinch passes its thresholds, it disables rotation, fling, geometry editor dragging
 * and tilt in the current gesture state.
 * @param currentGestureState an object representing the current gesture state.
 * @param thresholdsAndTimeouts an object representing timeout and threshold values for the gesture.
 * @param interactionOptions an object representing interactions the user can perform on the map.
 */
internal class PinchGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,
    private val interactionOptions: InteractionOptions
) : GestureRecognizer {

    /**
     * Flow of [ScaleChangeEvent]. The zoom change is calculated from the move that occurred between
     * the last 2 move event spans multiplied by a linear factor.
     */
    val onScaleChange: SharedFlow<ScaleChangeEvent>
        get() = _onScaleChange

    /**
     * Private mutable event flow of [ScaleChangeEvent].
     * The zoom change is calculated from the move that occurred between
     * the last 2 move event spans multiplied by a linear factor.
     */
    private val _onScaleChange: MutableSharedFlow<ScaleChangeEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The span is a value that defines the distance between pointers.
     */
    private var initialSpan = 1.0

    /**
     * The current span between pointers.
     */
    private var currentSpan = 1.0

    /**
     * A flag to indicate that rotation and fling have been disabled.
     */
    private var hasDisabledRotatationAndFling: Boolean = false

    /**
     * A flag to indicate that tilt has been disabled.
     */
    private var hasDisabledTilt: Boolean = false

    /**
     * Compare the pointer span change as a ratio to some threshold for a rough estimate of the amount
     * pointers spans have grown or shrank. This rough estimate is relative to the first pinch
     * event emitted.
     * @param threshold the threshold to compare against.
     * @return true when the span change is outside of the threshold.
     */
    private fun compareToThreshold(threshold: Double): Boolean {
        // currentSpan still holds the span from the previous move, because it is updated after the
        // checks. With an initial span of 200 and a current span of 260 the ratio is 1.3, which
        // lies outside 1 ± 0.2, so a threshold of 0.2 returns true.
        val change: Double = currentSpan / initialSpan
        return !(1 + threshold >= change && change >= 1 - threshold)
    }

    /**
     * Resets the spans and the flags for disabled rotation, fling and tilt.
     */
    private fun reset() {
        // Spans start at 1.0 rather than zero, so the ratio never divides by zero before a
        // baseline is taken.
        initialSpan = 1.0
        currentSpan = 1.0
        hasDisabledRotatationAndFling = false
        hasDisabledTilt = false
    }

    /**
     * While pinch is disabled the spans are not updated. ACTION_UP and ACTION_CANCEL still pass
     * through, so the next gesture starts from a reset state.
     */
    override fun onTouch(event: MotionEvent) {
        // ignore all events except up and cancel while pinch is disabled
        if (currentGestureState.shouldNotPinch && event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL) { return }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                reset()
            }
           MotionEvent.ACTION_POINTER_UP,
           MotionEvent.ACTION_POINTER_DOWN -> {
                // The baseline is taken again whenever the pointer count changes, so later ratios
                // compare the same set of pointers.
                currentSpan = event.span(event.midpoint)
                initialSpan = currentSpan
            }
            MotionEvent.ACTION_MOVE -> {
                // A single pointer never scales.
                if ((event.pointerCount > 1) && currentGestureState.hasAnyPointerMoved) {
                    // Midpoint of all pointer positions
                    val midpoint = event.midpoint

                    // Distance of the pointers from midpoint
                    val span = event.span(midpoint)
                    // A zero span would make the ratios divide by zero or produce a zero zoom.
                    if (initialSpan == 0.0 || span == 0.0 || currentSpan == 0.0) {
                        return
                    }

                    // Once the pointer span has exceeded this value,
                    // rotation and fling can no longer occur.
                    val isPastRotateLockThreshold by lazy {
                        compareToThreshold(thresholdsAndTimeouts.pinchRotateLockThreshold.toDouble())
                    }
                    // The && short-circuits, so the lazy ratio is computed only while the flag is
                    // not yet set.
                    if (!hasDisabledRotatationAndFling && isPastRotateLockThreshold) {
                        // With zoom disabled the flag is still set. Rotation, fling and dragging
                        // then stay allowed for the rest of the gesture.
                        if (interactionOptions.isZoomEnabled) {
                            currentGestureState.shouldNotRotate = true
                            currentGestureState.shouldNotFling = true
                            currentGestureState.shouldNotGeometryEditorDrag = true
                        }
                        hasDisabledRotatationAndFling = true
                    }

                    // Once the pointer span has exceeded this value,
                    // tilt can no longer occur.
                    val isPastTiltLockThreshold by lazy {
                        compareToThreshold(thresholdsAndTimeouts.pinchTiltLockThreshold.toDouble())
                    }
                    if (!hasDisabledTilt && isPastTiltLockThreshold) {
                        currentGestureState.shouldNotTilt = true
                        hasDisabledTilt = true
                    }

                    // Scale the span change by a zoom factor of 1.3
                    val newZoom = maxOf(1 + 1.3 * ((span / currentSpan) - 1), 0.01)
                    // The zoom is the span ratio stretched by 1.3 and floored at 0.01 so it stays
                    // positive. Spans of 200 then 220 give 1 + 1.3 × 0.1 = 1.13. Shrinking from
                    // 200 to 40 would give −0.04, so 0.01 is used.
                    val scaleEvent = ScaleChangeEvent(midpoint, newZoom)
                    _onScaleChange.tryEmit(scaleEvent)

                    // Update the current span for the next iteration
                    currentSpan = span
                }
            }
        }
    }
}
