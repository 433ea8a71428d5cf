package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.TiltChangeEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.absoluteValue

/**
 * Recognizes pan and tilt gestures made with one or two pointers and emits pan, tilt and fling events.
 * A gesture starts out undecided and then becomes either panning or tilting.
 *
 * @param currentGestureState An object representing the current gesture state.
 * @param thresholdsAndTimeouts An object representing timeout and threshold values for the gesture.
 */
internal class PanAndTiltGestureRecognizer(
    private val currentGestureState: GestureState,
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts
) : GestureRecognizer {

    /**
     * Flow of [PanChangeEvent], emitted while the gesture is panning.
     */
    val onPanChange: SharedFlow<PanChangeEvent>
        get() = _onPanChange

    /**
     * With no replay and one buffered slot that drops the oldest, tryEmit never suspends or fails.
     * A slow collector sees only the latest pending event, and events sent with no collector are
     * lost. The tilt and fling flows behave the same.
     */
    private val _onPanChange: MutableSharedFlow<PanChangeEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Flow of [TiltChangeEvent], emitted while the gesture is tilting.
     */
    val onTiltChange: SharedFlow<TiltChangeEvent>
        get() = _onTiltChange

    private val _onTiltChange: MutableSharedFlow<TiltChangeEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Flow of [Unit]. A fling is emitted when a single pointer pan gesture ends.
     */
    val onFling: SharedFlow<Unit>
        get() = _onFling

    private val _onFling: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Tracks the active gesture.
     */
    enum class ActiveGesture { UNDECIDED, PANNING, TILTING }

    /**
     * Maintains gesture detection state by tracking the active gesture.
     */
    private var activeGesture: ActiveGesture = ActiveGesture.UNDECIDED

    /**
     * Store a wrapper of data associated with the pointer id
     */
    data class PointerInfo(val id: Int, var position: DoubleXY, var velocity: DoubleXY?)

    /**
     * The first pointer touch information.
     */
    private var firstPointerInfo: PointerInfo? = null

    /**
     * The second pointer touch information.
     * There might not be a second pointer.
     */
    private var secondPointerInfo: PointerInfo? = null

    /**
     * Flag indicating if this is a multiple pointer gesture.
     * Initially (on the down), this is `false` since it is only a single pointer.
     * If a multiple pointer gesture is encountered, it will be true for the rest of the gesture
     */
    private var isMultiPointerGesture = false

    /**
     * Member storing the gesture's tilt total angle. It is reset upon a new pointer gesture.
     */
    private var tiltSoFar: Double = 0.0

    /**
     * Given one or two pointers, compute their average velocity.
     * @param firstPointerInfo touch pointer track data for the primary (0) pointer
     * @param secondPointerInfo touch pointer track data for the secondary (1) pointer
     */
    private fun computeAverageVelocity(firstPointerInfo: PointerInfo, secondPointerInfo: PointerInfo?): DoubleXY {
        // A pointer that has not moved since it was tracked has a null velocity and counts as
        // zero. With two pointers the result is their midpoint, e.g. (4, -6) and (2, -2) give (3,
        // -4).
        var velocity = firstPointerInfo.velocity ?: DoubleXY.zero
        secondPointerInfo?.let {
            val secondVelocity = secondPointerInfo.velocity ?: DoubleXY.zero
            val combinedVelocity = listOf(velocity, secondVelocity)
            velocity = combinedVelocity.getMidpoint()
        }
        return velocity
    }

    /**
     * Emits a fling event.
     */
    private fun emitFlingEvent() {
        _onFling.tryEmit(Unit)
    }

    /**
     * Emits a [PanChangeEvent].
     * @param translationChange amount the pointers have panned
     */
    private fun emitPanEvent(translationChange: DoubleXY) {
        _onPanChange.tryEmit(PanChangeEvent(translationChange))
    }

    /**
     * Emits a [TiltChangeEvent].
     * @param tiltAngle tilt angle
     */
    private fun emitTiltEvent(tiltAngle: Double) {
        _onTiltChange.tryEmit(TiltChangeEvent(tiltAngle))
    }

    /**
     * Performs the action for the active gesture: emits a tilt while tilting and a pan while panning.
     * While the gesture is undecided, a dominantly vertical two pointer movement accumulates tilt until it
     * passes the tilt amount threshold and the gesture becomes tilting; any other movement makes it panning.
     */
    private fun performActiveGestureAction(
        firstPointerInfo: PointerInfo,
        secondPointerInfo: PointerInfo?,
        averageVelocity: DoubleXY,
    ) {
        val tiltRegionThresholdDegrees = thresholdsAndTimeouts.tiltRegionThreshold
        val radiansPerPixelTiltFactor = thresholdsAndTimeouts.tiltScaleFactor
        val tiltAmountThresholdDegrees = thresholdsAndTimeouts.tiltAmountThreshold

        when (activeGesture) {
            ActiveGesture.TILTING -> {
                val tiltAngle = averageVelocity.toTiltAngle(radiansPerPixelTiltFactor)
                emitTiltEvent(tiltAngle)
            }
            ActiveGesture.PANNING -> {
                emitPanEvent(averageVelocity)
            }
            ActiveGesture.UNDECIDED -> {
                // if there is a second pointer and the movement is dominantly vertical
                if (secondPointerInfo != null && averageVelocity.isVertical(tiltRegionThresholdDegrees)) {
                    val tiltAngle = averageVelocity.toTiltAngle(radiansPerPixelTiltFactor)
                    // The angle is added before the null checks below. A move in which one pointer
                    // has not moved yet still counts toward the total without deciding the
                    // gesture.
                    tiltSoFar += tiltAngle

                    val velocityA = firstPointerInfo.velocity ?: return
                    val velocityB = secondPointerInfo.velocity ?: return

                    // A positive dot product means both pointers move broadly the same way.
                    // Pointers moving apart or together never turn the gesture into a tilt, and it
                    // stays undecided.
                    if (tiltSoFar.absoluteValue > tiltAmountThresholdDegrees &&
                        velocityA dotWith velocityB > 0) {
                        // This is definitely a tilt gesture (not a pointer adjustment)
                        activeGesture = ActiveGesture.TILTING
                        // Emit the whole accumulated angle, not just this step, so the tilt
                        // gathered while undecided is applied.
                        emitTiltEvent(tiltSoFar)

                        // Upon switching state to tilting, now this is truly a tilt gesture
                        // So, disable pinch and rotate
                        currentGestureState.shouldNotRotate = true
                        currentGestureState.shouldNotPinch = true
                    }
                } else {
                    // Set the state as PANNING as it indicates intention to pan.
                    activeGesture = ActiveGesture.PANNING
                    emitPanEvent(averageVelocity)
                }
            }
        }
    }

    /**
     * Resets the processor, sets the active gesture to undecided,
     * and resets the other member variables, like tilt angle and tracked pointers.
     */
    private fun reset() {
        activeGesture = ActiveGesture.UNDECIDED
        isMultiPointerGesture = false
        tiltSoFar = 0.0
        firstPointerInfo = null
        secondPointerInfo = null
    }

    /**
     * Update the position and velocities of the tracked pointers from the motion event.
     * @param pointerInfo tracked data of the first pointer
     * @param secondPointerInfo tracked data of the second pointer, if any
     * @param event the motion event holding the current pointer positions
     * @return true if the position of any tracked pointer changed
     */
    private fun updatePointerPositionsAndVelocities(
        pointerInfo: PointerInfo,
        secondPointerInfo: PointerInfo?,
        event: MotionEvent,
    ): Boolean {
        val currentFirstPointerPos = event.posFromId(pointerInfo.id)
        // Velocity is the displacement since the last recorded position, in pixels per event
        // rather than per second. Moving from (100, 200) to (104, 195) gives (4, -5). An unchanged
        // pointer keeps its previous velocity.
        val pointerPositionChanged = if (currentFirstPointerPos != pointerInfo.position) {
            pointerInfo.velocity = currentFirstPointerPos - pointerInfo.position
            pointerInfo.position = currentFirstPointerPos
            true
        } else {
            false
        }
        val secondPointerPositionChanged = if (secondPointerInfo != null) {
            val currentSecondPointerPos = event.posFromId(secondPointerInfo.id)

            if (currentSecondPointerPos != secondPointerInfo.position) {
                secondPointerInfo.velocity = currentSecondPointerPos - secondPointerInfo.position
                secondPointerInfo.position = currentSecondPointerPos
                true
            } else {
                false
            }
        } else {
            false
        }
        return pointerPositionChanged || secondPointerPositionChanged
     }

    override fun onTouch(event: MotionEvent) {
        // While tilt is disabled, every event forces the gesture to PANNING. On ACTION_DOWN the
        // reset below puts it back to UNDECIDED, so the next event applies it again while the flag
        // is still set.
        if (currentGestureState.shouldNotTilt) {
            if (activeGesture != ActiveGesture.PANNING) {
                activeGesture = ActiveGesture.PANNING
            }
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                val pointerId = event.getPointerId(0)
                firstPointerInfo = PointerInfo(
                    id = pointerId,
                    position = event.posFromId(pointerId),
                    velocity = null
                )
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // pointerCount already includes the pointer going down, so only the second pointer
                // is ever tracked.
                if (event.pointerCount > 2) {
                    // Not interested in the third pointer down event
                    return
                }
                // A second pointer that arrives without a tracked first pointer is ignored.
                val pointerInfo = firstPointerInfo ?: return

                isMultiPointerGesture = true
                // Indices can shift between events while ids stay fixed, so the second pointer is
                // whichever of indices 0 and 1 is not the tracked id.
                val secondPointerId = if (event.getPointerId(0) == pointerInfo.id) {
                    event.getPointerId(1)
                } else {
                    event.getPointerId(0)
                }
                secondPointerInfo = PointerInfo(
                    id = secondPointerId,
                    position = event.posFromId(secondPointerId),
                    velocity = null
                )
            }
            MotionEvent.ACTION_MOVE -> {
                // Nothing is updated or emitted until the shared state reports that a pointer has
                // moved.
                if (!currentGestureState.hasAnyPointerMoved) {
                    return
                }
                val pointerInfoA = firstPointerInfo ?: return
                val pointerInfoB = secondPointerInfo

                val pointerChanged = updatePointerPositionsAndVelocities(
                    pointerInfo = pointerInfoA,
                    secondPointerInfo = pointerInfoB,
                    event = event
                )
                // Skip moves in which neither tracked pointer changed, such as a move of an
                // untracked third pointer, so no zero pan or tilt is emitted.
                if (!pointerChanged) {
                    return
                }

                val pointerASpeed = computeAverageVelocity(
                    pointerInfoA,
                    pointerInfoB)

                performActiveGestureAction(
                    firstPointerInfo = pointerInfoA,
                    secondPointerInfo = pointerInfoB,
                    averageVelocity = pointerASpeed
                )
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the pointer going up, and actionIndex is that
                // pointer's index.
                if (event.pointerCount == 2) {
                    // Only one pointer remains, so stop tracking the second one
                    val pointerInfo = firstPointerInfo
                    secondPointerInfo = null
                    val remainingPointerId = event.getPointerId(if (event.actionIndex == 0) 1 else 0)
                    // If the lifted pointer was the tracked first one, the remaining pointer is
                    // tracked afresh with a null velocity. The next move then measures from its
                    // current position instead of jumping.
                    if (pointerInfo == null || remainingPointerId != pointerInfo.id) {
                        firstPointerInfo = PointerInfo(
                            id = remainingPointerId,
                            position = event.posFromId(remainingPointerId),
                            velocity = null
                        )
                    }
                } else {
                    // create pair of maybe-alive pointers
                    val indices = when(event.actionIndex) {
                        // Keep the two lowest indices other than the lifted one, e.g. lifting
                        // index 1 keeps indices 0 and 2. Pointers at index 3 or above are never
                        // chosen.
                        0 -> 1 to 2
                        1 -> 0 to 2
                        else -> 0 to 1
                    }

                    val pointerIdA = event.getPointerId(indices.first)
                    val pointerIdB = event.getPointerId(indices.second)

                    // When both tracked pointers survive, in either order, keep them so their
                    // positions and velocities carry on. Otherwise replace both with fresh
                    // entries.
                    val a = firstPointerInfo
                    val b = secondPointerInfo

                    // check if the tracked pointers are the remaining ones
                    if (a == null || b == null ||
                        (a.id != pointerIdA || b.id != pointerIdB) &&
                        (a.id != pointerIdB || b.id != pointerIdA)) {

                        firstPointerInfo = PointerInfo(
                            id = pointerIdA,
                            position = event.posFromId(pointerIdA),
                            velocity = null
                        )
                        secondPointerInfo = PointerInfo(
                            id = pointerIdB,
                            position = event.posFromId(pointerIdB),
                            velocity = null
                        )
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Only a gesture that never had a second pointer flings. Ending a two pointer
                // gesture with one pointer does not fling.
                if (!isMultiPointerGesture && activeGesture == ActiveGesture.PANNING) {
                    // A single pointer pan ended, so emit a fling
                    emitFlingEvent()
                }
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture resets without emitting a fling.
                reset()
            }
        }
    }
}
