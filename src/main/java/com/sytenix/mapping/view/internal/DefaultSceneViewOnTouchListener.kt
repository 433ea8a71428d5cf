/*
 * Turns raw touch events on a SceneView into gesture events and camera moves. onTouch passes each
 * MotionEvent first to one shared GestureState and then to seven recognizers, in list order. The
 * recognizers publish their results on flows. onLifecycleReady collects those flows while the
 * scene view's lifecycle owner is at least RESUMED and routes each result to an onRecognizer
 * handler. Each handler moves the SceneView only when interactionOptions allow it, and some also
 * republish the event on a public shared flow. The top-level extensions collect fling, single-tap
 * and double-tap flows the same way, but with a caller-chosen owner and minimum state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SceneView
import com.sytenix.mapping.view.SceneViewInteractionOptions
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TiltChangeEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Collects on the owner's lifecycleScope inside repeatOnLifecycle, so collection is cancelled
 * whenever the owner drops below minActiveState and restarted when it returns; the coroutine
 * itself ends only when that scope is cancelled.
 */
internal fun DefaultSceneViewOnTouchListener.launchFlingCollection(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Unit>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect {
                onRecognizerFling()
            }
        }
    }
}

/**
 * Same pattern as the fling collector; a confirmed single tap is only republished and never moves
 * the camera.
 */
internal fun DefaultSceneViewOnTouchListener.launchSingleTapCollection(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<DoubleXY>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { xy ->
                onRecognizerSingleTapConfirmed(xy)
            }
        }
    }
}

/**
 * Same pattern again; a double tap may zoom in through onRecognizerDoubleTap.
 */
internal fun DefaultSceneViewOnTouchListener.launchDoubleTapCollection(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<DoubleXY>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { xy ->
                onRecognizerDoubleTap(xy)
            }
        }
    }
}

/**
 * The default [View.OnTouchListener] of a [SceneView].
 */
public class DefaultSceneViewOnTouchListener(
  context: Context,
  private val sceneView: SceneView
) : View.OnTouchListener {

  /**
   * Read once at construction and shared by the GestureState and every recognizer, so they all use
   * the same thresholds.
   */
  private val thresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)

  /**
   * A single instance that every recognizer reads; onTouch updates it before any recognizer sees
   * the event.
   */
  private val currentGestureState: GestureState = GestureState(thresholdsAndTimeouts)

  /**
   * Handlers read this on every call, but the pinch and rotate recognizers receive the instance
   * held at construction, so assigning a new object does not change what those two hold.
   */
  var interactionOptions = SceneViewInteractionOptions()

  /**
   * Given a lambda that returns the owner's lifecycleScope, not the scope itself.
   */
  private val singleTapConfirmedGestureRecognizer = SingleTapConfirmedGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts
  ) {
    sceneView.lifeCycleOwner.lifecycleScope
  }

  private val doubleTapGestureRecognizer = DoubleTapGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts
  )

  private val twoPointerTapGestureRecognizer = TwoPointerTapGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts
  )

  private val longPressGestureRecognizer = LongPressGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts
  ) {
    sceneView.lifeCycleOwner.lifecycleScope
  }

  private val pinchGestureRecognizer = PinchGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts, interactionOptions
  )

  private val rotateGestureRecognizer = RotateGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts, interactionOptions
  )

  /**
   * This gesture recognizer handles a pan and two pointer tilt at the same time.
   */
  private val panAndTiltRecognizer = PanAndTiltGestureRecognizer(
    currentGestureState, thresholdsAndTimeouts
  )

  /**
   * Fixes the order in which onTouch hands each event to the recognizers.
   */
  private val recognizers = listOf(
    singleTapConfirmedGestureRecognizer,
    doubleTapGestureRecognizer,
    twoPointerTapGestureRecognizer,
    longPressGestureRecognizer,
    panAndTiltRecognizer,
    pinchGestureRecognizer,
    rotateGestureRecognizer
  )

  /**
   * With no replay, one extra slot and DROP_OLDEST, tryEmit never suspends: a slow collector only
   * misses older events, and events emitted with no subscriber are lost.
   */
  private val _onDown = MutableSharedFlow<DownEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()

  private val _onUp = MutableSharedFlow<UpEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()

  private val _onSingleTapConfirmed = MutableSharedFlow<SingleTapConfirmedEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> =
    _onSingleTapConfirmed.asSharedFlow()

  private val _onDoubleTap: MutableSharedFlow<DoubleTapEvent> = MutableSharedFlow<DoubleTapEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

  private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> =
    _onTwoPointerTap.asSharedFlow()

  private val _onLongPress = MutableSharedFlow<LongPressEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

  private val _onPan = MutableSharedFlow<PanChangeEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val onPan: SharedFlow<PanChangeEvent> = _onPan

  /**
   * The lifecycle of the view has become ready so subscribe to recognizers.
   */
  internal fun onLifecycleReady() {
    // Each call launches its own coroutine, so calling onLifecycleReady twice would make every
    // recognizer result be handled twice.
    panAndTiltRecognizer.onPanChange.launchAndCollectInSceneViewResumed {
      onRecognizerPan(it)
    }
    panAndTiltRecognizer.onTiltChange.launchAndCollectInSceneViewResumed {
      onRecognizerTilt(it)
    }
    panAndTiltRecognizer.onFling.launchAndCollectInSceneViewResumed {
      onRecognizerFling()
    }
    singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInSceneViewResumed {
      onRecognizerSingleTapConfirmed(it)
    }
    doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInSceneViewResumed {
      onRecognizerDoubleTap(it)
    }
    twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInSceneViewResumed {
      onRecognizerTwoPointerTap(it)
    }
    longPressGestureRecognizer.onLongPress.launchAndCollectInSceneViewResumed {
      onRecognizerLongPress(it)
    }
    pinchGestureRecognizer.onScaleChange.launchAndCollectInSceneViewResumed {
      onRecognizerScaleChange(it)
    }
    rotateGestureRecognizer.onRotationChange.launchAndCollectInSceneViewResumed {
      onRecognizerRotationChangeEvent(it)
    }
  }

  internal fun onRecognizerDoubleTap(xy: DoubleXY) {
    // Zooms in around the tapped point by zoomFactor; the event below is emitted even when zoom or
    // interaction is disabled.
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
      sceneView.zoomInAnimated(xy, interactionOptions.zoomFactor)
    }
    _onDoubleTap.tryEmit(DoubleTapEvent(screenCoordinate = xy, mapPoint = null))
  }

  internal fun onRecognizerFling() {
    // A fling needs flinging and panning both enabled, besides the global switch.
    if (interactionOptions.isEnabled && interactionOptions.isFlingEnabled && interactionOptions.isPanEnabled) {
      sceneView.interactionFling()
    }
  }

  internal fun onRecognizerLongPress(xy: DoubleXY) {
    // Only republished; a long press never changes the camera here.
    _onLongPress.tryEmit(LongPressEvent(screenCoordinate = xy, mapPoint = null))
  }

  private fun onRecognizerPan(event: PanChangeEvent) {
    if (interactionOptions.isEnabled && interactionOptions.isPanEnabled) {
      // Moves the camera by the event's motion; the event is still republished on onPan when
      // panning is disabled.
      sceneView.interactionPan(event.motion)
    }
    _onPan.tryEmit(event)
  }

  internal fun onRecognizerRotationChangeEvent(event: RotationChangeEvent) {
    if (interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
      // The delta is negated before it is applied, so a recognizer delta of 5 becomes
      // interactionRotate(-5).
      sceneView.interactionRotate(-(event.deltaSinceLastEvent))
    }
  }

  internal fun onRecognizerScaleChange(event: ScaleChangeEvent) {
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
      // Zooms by the pinch scale factor toward the origin that onTouch last set through
      // interactionSetOrigin.
      sceneView.interactionUpdateZoomToOrigin(event.scaleFactor)
    }
  }

  internal fun onRecognizerSingleTapConfirmed(xy: DoubleXY) {
    _onSingleTapConfirmed.tryEmit(SingleTapConfirmedEvent(screenCoordinate = xy, mapPoint = null))
  }

  private fun onRecognizerTilt(event: TiltChangeEvent) {
    // Tilt checks only the global isEnabled flag and has no per-gesture option.
    if (interactionOptions.isEnabled) {
      sceneView.interactionPitch(event.deltaSinceLastEvent)
    }
  }

  internal fun onRecognizerTwoPointerTap(xy: DoubleXY) {
    if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
      // Uses the same zoomFactor as double tap, but zooms out around the midpoint of the two
      // pointers.
      sceneView.zoomOutAnimated(focusPoint = xy, zoomFactor = interactionOptions.zoomFactor)
    }
    _onTwoPointerTap.tryEmit(TwoPointerTapEvent(screenMidpoint = xy, mapMidpoint = null))
  }

  /**
   * Fixes the minimum state to RESUMED; onLifecycleReady ignores the returned Job, so each
   * collector lives until lifecycleScope is cancelled.
   */
  private inline fun <T> Flow<T>.launchAndCollectInSceneViewResumed(
    crossinline action: suspend CoroutineScope.(T) -> Unit
  ): Job {
    val owner = sceneView.lifeCycleOwner
    return owner.lifecycleScope.launch {
      owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collect {
          action(this, it)
        }
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    // if the event is null then return immediately
    if (event == null) {
      // Returning false leaves the event unconsumed, and neither the gesture state nor any
      // recognizer sees it.
      return false
    }

    // isInteracting is set only on the first pointer's DOWN and only when interaction is enabled,
    // but the UP and CANCEL branches below clear it whatever the options are.
    if (event.actionMasked == MotionEvent.ACTION_DOWN && interactionOptions.isEnabled) {
      sceneView.isInteracting = true
    }

    // Must run before the recognizers so that they read pointer state that already includes this
    // event.
    currentGestureState.onTouch(event)

    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      // Uses the event's primary pointer position in view pixels; the map point is left null.
      val xy = DoubleXY(event.x.toDouble(), event.y.toDouble())
      _onDown.tryEmit(DownEvent(screenCoordinate = xy, mapPoint = null))
    }

    // When a pointer goes down or up, set the origin point for pan/rotate/etc.
    if (event.actionMasked == MotionEvent.ACTION_DOWN ||
      event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
      event.actionMasked == MotionEvent.ACTION_POINTER_UP
    ) {
      // MOVE events never reset the origin, so it stays fixed until the number of pointers down
      // changes.
      sceneView.interactionSetOrigin(event.midpoint)
    }

    // Pass the event on to every recognizer.
    for (recognizer in recognizers) {
      // Each recognizer sees every event, whatever the options; the options are applied later, in
      // the handlers.
      recognizer.onTouch(event)
    }

    if (event.actionMasked == MotionEvent.ACTION_UP) {
      // Runs after the recognizers, so they have seen the final UP before onUp is emitted and
      // isInteracting is cleared.
      val xy = DoubleXY(event.x.toDouble(), event.y.toDouble())
      _onUp.tryEmit(UpEvent(screenCoordinate = xy, mapPoint = null))
      sceneView.isInteracting = false
    }
    if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
      // A cancelled gesture clears interaction without emitting an UpEvent.
      sceneView.isInteracting = false
    }
    // Every non-null event is consumed, even when all interaction is disabled.
    return true
  }
}
