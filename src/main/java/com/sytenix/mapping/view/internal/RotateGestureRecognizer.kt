package com.sytenix.mapping.view.internal

import android.view.MotionEvent
import com.sytenix.internal.viewextensions.angleTo
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.internal.viewextensions.posFromId
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.InteractionOptions
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.zero
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.math.abs

/**
 * Handles map rotation events from two-finger swipes.
 */
internal class RotateGestureRecognizer(
    /** A common class containing a couple of boolean flags to indicate what gestures were recognized. */
    private val currentGestureState: GestureState,

    /**
     * A common class containing the thresholds, timeouts, and parameters that are used to
     * determine certain actions while interpreting user gestures/input.
     */
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts,

    /** A common class to store what types of interactions are enabled on the Map/SceneView. */
    private val interactionOptions: InteractionOptions,
) : GestureRecognizer {

    /**
     * The angle between the first two touch pointers when rotation starts.
     */
    private var initialPointerAngle = 0.0

    /**
     * The rotation angle at the previous step.
     * Used to compute rotation angle deltas.
     */
    private var previousRotation = 0.0

    /**
     * The pointer ID of the first finger touching the view.
     */
    private var firstPointerId: Int = -1

    /**
     * The pointer ID of the second finger touching the view.
     */
    private var secondPointerId: Int = -1

    /**
     * A [DoubleXY] that represents the location where there is a map rotation.
     * We make it where the two pointers are located.
     * The x and y values are with respect to the top-left corner of the MapView
     * which is (0,0).
     */
    private var midpoint: DoubleXY = DoubleXY.zero

    /**
     * A boolean representing whether this MapView is rotating.
     * It is true when there are two fingers on the view, and either one or both of them moved
     * "significantly enough" that we want to interpret it as an intentional map rotation
     * (more than the initial two-finger tap).
     */
    private var isRotating = false

    /**
     * A [SharedFlow] that can be interpreted to listen and modify the rotation of this
     * MapView.
     *
     * It emits [RotationChangeEvent] which has fields representing the map rotation angle
     * and its location on this MapView.
     *
     * If there is more than one subscriber, we want to discard old events and only process the
     * latest values. If there is more than one subscriber, do not modify the global state of the
     * app in the collector callback as this variable is thread-safe and the collector callback
     * might get called more than once. Use [Job] or [Mutex] to ensure that the state never
     * transitions into an invalid state.
     */
    private val _onRotationChange = MutableSharedFlow<RotationChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    public val onRotationChange: SharedFlow<RotationChangeEvent> = _onRotationChange

    /**
     * A [SharedFlow] that can be interpreted to listen for when a rotation has started,
     * that is, when a second finger starts touching the view.
     *
     * Any value emitted by this variable can be ignored.
     *
     * If there is more than one subscriber, we want to discard old events and only process the
     * latest values. If there is more than one subscriber, do not modify the global state of the
     * app in the collector callback as this variable is thread-safe and the collector callback
     * might get called more than once. Use [Job] or [Mutex] to ensure that the state never
     * transitions into an invalid state.
     */
    private val _onRotationStart = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    public val onRotationStart: SharedFlow<Unit> = _onRotationStart.asSharedFlow()

    /**
     * If two indices are already in use, returns the first unused index,
     * choosing the unused index with the lowest value.
     */
    private fun chooseSmallestUnusedIndex(usedIndex1: Int, usedIndex2: Int): Int {
        // The index being lifted is always one of the two used indices, so it is never chosen. For
        // example, used indices 0 and 2 give 1, and 0 and 1 give 2. Index 2 exists because this is
        // only reached with at least three pointers.
        return when {
            usedIndex1 != 0 && usedIndex2 != 0 -> 0
            usedIndex1 != 1 && usedIndex2 != 1 -> 1
            else -> 2
        }
    }

    /**
     * Computes the delta of rotation based on the new rotation.
     *
     * @param currentRotation the latest rotation angle of the view
     */
    private fun computeDelta(currentRotation: Double, previousRotation: Double): Double =
        normalize(currentRotation - previousRotation)

    /**
     * Computes the angle between the pointers.
     *
     * @param currentPointerAngle the current angle between the two pointers.
     * @param initialPointerAngle the angle between the two pointers when new rotation starts.
     */
    private fun computeRotation(currentPointerAngle: Double, initialPointerAngle: Double) =
        normalize(initialPointerAngle - currentPointerAngle)

    /**
     * Returns the angle of the line between the first two pointers.
     */
    private fun computeAngleBetweenFirstTwoPointers(event: MotionEvent): Double =
        event.posFromId(firstPointerId)
            .angleTo(event.posFromId(secondPointerId))

    /**
     * Returns the [DoubleXY] midpoint of the line between the first two pointers.
     * This is to be used by callbacks when there is a rotation.
     */
    private fun computeMidpointOfFirstTwoPointers(event: MotionEvent): DoubleXY =
        listOf(
            event.posFromId(firstPointerId),
            event.posFromId(secondPointerId),
        ).getMidpoint()

    /**
     * Emits that two fingers started touching the view.
     */
    private fun emitRotationStarted() {
        // With extraBufferCapacity 1 and DROP_OLDEST, tryEmit never suspends. With replay 0, the
        // event is lost if nobody is collecting.
        _onRotationStart.tryEmit(Unit)
    }

    /**
     * Emits the rotation delta, and its location represented by [DoubleXY].
     * @param currentRotation the latest rotation angle of the view
     * @param location location of the rotation
     */
    private fun emitRotationChanged(currentRotation: Double, location: DoubleXY) {
        // previousRotation must still hold the last emitted rotation here; it is only overwritten
        // after this call.
        _onRotationChange.tryEmit(
            RotationChangeEvent(
                deltaSinceLastEvent = computeDelta(currentRotation, previousRotation),
                midpoint = location,
            )
        )
    }

    /**
     * When there are two pointers, setup the initial state for detecting rotation.
     * When a starting or ending pointer touches the view, we should reset the initial angle to 0
     * so that the jump in the angle between pointers doesn't get interpreted as an actual change.
     */
    private fun initializeRotationState(event: MotionEvent) {
        // We need to set the initial angle so that we can compute the change in angle
        // in next iterations.
        initialPointerAngle = computeAngleBetweenFirstTwoPointers(event)
        // The start angle was just set to the current angle, so the next rotation is measured from
        // about zero. Keeping the old previousRotation would emit that old value as a sudden
        // delta.
        previousRotation = 0.0
    }

    /**
     * Each event is handled on its own; the tracked pointer ids, the start angle and the previous
     * rotation carry the gesture from one event to the next.
     */
    override fun onTouch(event: MotionEvent) {
        // This only blocks a rotation from starting. Once isRotating is true, moves keep emitting
        // even if another recognizer later sets shouldNotRotate.
        if (currentGestureState.shouldNotRotate && !isRotating) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // First finger touched view.
                // Mark that we are not currently rotating.
                isRotating = false
            }

            // Only the arrival of exactly the second finger starts a rotation. Third and later
            // fingers are ignored here.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A non-first finger touched the view.
                if (event.pointerCount != 2) return

                // Ids are stored instead of indices because indices shift when other pointers
                // lift, while ids stay with a finger.
                firstPointerId = event.getPointerId(0)
                secondPointerId = event.getPointerId(1)
                initializeRotationState(event)

                // For a rotation to start, we need the second finger to start touching
                // the view, which means we are rotating starting with this ACTION_POINTER_DOWN
                // event.
                emitRotationStarted()
            }

            MotionEvent.ACTION_MOVE -> {
                // With more than two fingers, only the tracked pair affects the angle.
                if (event.pointerCount >= 2) {

                    // Changes in finger position only affect rotation if they rotate the line
                    // between the pointers.
                    val rotation =
                        computeRotation(computeAngleBetweenFirstTwoPointers(event), initialPointerAngle)

                    // If there's been rotation, consider the gesture to be a rotation gesture.
                    // This has to happen immediately, otherwise we won't recognize
                    // a gesture as a rotation if it has the slightest rotation at the beginning.
                    // However, accidental rotations should be interpreted as taps,
                    // so this ignores rotations within the minimum rotation range.
                    val rotationIsInRange =
                        abs(rotation) in 0.0..thresholdsAndTimeouts.minRotationRange.toDouble()
                    // The threshold is inclusive. With minRotationRange 5, an absolute rotation of
                    // exactly 5 still counts as accidental, and more than 5 is needed to start.
                    // After the start, every move emits, however small.
                    if (isRotating || (currentGestureState.hasAnyPointerMoved && !rotationIsInRange)) {
                        midpoint = computeMidpointOfFirstTwoPointers(event)
                        isRotating = true

                        // The change below is emitted whether or not rotation is enabled. Only the
                        // suppression of fling, tilt and geometry editor drag depends on it.
                        if (interactionOptions.isRotateEnabled) {
                            // This is an intentional gesture to rotate;
                            // avoid triggering anything else.
                            currentGestureState.shouldNotFling = true
                            currentGestureState.shouldNotTilt = true
                            currentGestureState.shouldNotGeometryEditorDrag = true
                        }

                        emitRotationChanged(rotation, midpoint)

                        // Updated after the emit, so each event carries only the change since the
                        // previous one. For example, rotations of 10 then 15 give deltas derived
                        // from 10 and 5.
                        previousRotation = rotation
                    }
                }
            }

            // pointerCount still includes the finger going up, so 2 or fewer means at most one
            // finger remains and tracking is left as is.
            MotionEvent.ACTION_POINTER_UP -> {
                // A finger stopped touching the view.
                // There should still be at least 2 pointers touching the view.
                if (event.pointerCount <= 2) return
                // This can only happen if there are more than 2 fingers in the view.
                // Our rotation events only ever affect the first and second pointers.
                // So if we stopped touching with a third or subsequent pointer,
                // we don't have to do anything.
                // If the first or second pointer stop touching,
                // choose the next available pointer.
                val firstPointerIndex = event.findPointerIndex(firstPointerId)
                // findPointerIndex gives -1 for an untracked id, which chooseSmallestUnusedIndex
                // treats as an unused slot.
                val secondPointerIndex = event.findPointerIndex(secondPointerId)
                if (firstPointerIndex == event.actionIndex || secondPointerIndex == event.actionIndex) {
                    val unusedIndex = chooseSmallestUnusedIndex(firstPointerIndex, secondPointerIndex)
                    val nextId = event.getPointerId(unusedIndex)
                    if (firstPointerIndex == event.actionIndex) {
                        firstPointerId = nextId
                    } else if (secondPointerIndex == event.actionIndex) {
                        secondPointerId = nextId
                    }

                    // The tracked pair changed, so the start angle and previous rotation are
                    // reset. Without this, the jump in angle to the new finger would be emitted as
                    // rotation.
                    initializeRotationState(event)
                    // We don't call emitRotationStarted because we're still in the middle
                    // of a rotation with at least two fingers.
                }
            }
        }
    }
}
