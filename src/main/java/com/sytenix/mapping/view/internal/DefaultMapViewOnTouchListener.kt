package com.sytenix.mapping.view.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.sytenix.internal.kotlinextensions.launchAndCollectIn
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.MapViewInteractionOptions
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The default [View.OnTouchListener] of a [MapView], turning touch events into gestures and map interactions.
 */
internal class DefaultMapViewOnTouchListener(
    context: Context,
    private val mapView: MapView,
) : View.OnTouchListener {
    var interactionOptions: MapViewInteractionOptions = MapViewInteractionOptions()

    // Miscellaneous objects holding state information, used in several places
    private val thresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)
    private val currentGestureState = GestureState(thresholdsAndTimeouts)
    internal val mapViewRotator = MapViewRotator()

    /**
     * Collects this flow with [action] while the [MapView]'s lifecycle owner is at least resumed.
     */
    private inline fun <T> Flow<T>.launchAndCollectInMapViewResumed(
        noinline action: suspend CoroutineScope.(T) -> Unit
    ): Job =
        launchAndCollectIn(mapView.lifeCycleOwner, Lifecycle.State.RESUMED, action)

    // The various gesture recognizers this View delegates touch events to
    private val singleTapConfirmedGestureRecognizer = SingleTapConfirmedGestureRecognizer(
        currentGestureState, thresholdsAndTimeouts
    ) {
        // The scope is supplied as a lambda, so mapView.lifeCycleOwner is read when the recognizer
        // needs a scope, not while this listener is being constructed.
        mapView.lifeCycleOwner.lifecycleScope
    }
    private val panGestureRecognizer = PanGestureRecognizer(currentGestureState, thresholdsAndTimeouts)

    private val rotateGestureRecognizer = RotateGestureRecognizer(
        currentGestureState, thresholdsAndTimeouts, interactionOptions
    )
    private val doubleTapGestureRecognizer = DoubleTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
    private val longPressGestureRecognizer = LongPressGestureRecognizer(
        currentGestureState, thresholdsAndTimeouts
    ) {
        mapView.lifeCycleOwner.lifecycleScope
    }
    private val twoPointerTapGestureRecognizer = TwoPointerTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)

    private val pinchGestureRecognizer = PinchGestureRecognizer(
        currentGestureState, thresholdsAndTimeouts, interactionOptions
    )
    /**
     * Drag start goes straight to the map view. Drag move and drag end go through flows that are
     * collected only while resumed.
     */
    private val geometryEditorDragRecognizer =
        GeometryEditorDragGestureRecognizer(currentGestureState) { mapView.geometryEditorDragStart(it) }

    // list of all gesture recognizers
    private val recognizers = listOf(
        geometryEditorDragRecognizer,
        panGestureRecognizer,
        pinchGestureRecognizer,
        singleTapConfirmedGestureRecognizer,
        twoPointerTapGestureRecognizer,
        rotateGestureRecognizer,
        doubleTapGestureRecognizer,
        longPressGestureRecognizer,
    )

    /**
     * With no replay and one extra buffer slot dropping the oldest, tryEmit never suspends or
     * fails. A slow collector gets only the newest pending event, and events emitted while nothing
     * collects are lost.
     */
    private val _onDown = MutableSharedFlow<DownEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()

    private val _onUp = MutableSharedFlow<UpEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()

    private val _onSingleTapConfirmed = MutableSharedFlow<SingleTapConfirmedEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> =
        _onSingleTapConfirmed.asSharedFlow()

    private val _onDoubleTap = MutableSharedFlow<DoubleTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

    private val _onLongPress = MutableSharedFlow<LongPressEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

    private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()

    private val _onPan = MutableSharedFlow<PanChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onPan: SharedFlow<PanChangeEvent> = _onPan.asSharedFlow()

    /**
     * Called when the [geometryEditorDragRecognizer] emits a [GeometryEditorDragEndEvent].
     */
    internal fun onGeometryEditorDragRecognizerEnd(event: GeometryEditorDragEndEvent) {
        mapView.geometryEditorDragEnd(event.screenCoordinate)
    }

    /**
     * Called when the [geometryEditorDragRecognizer] emits a [GeometryEditorDragMoveEvent].
     */
    internal fun onGeometryEditorDragRecognizerMove(event: GeometryEditorDragMoveEvent) {
        mapView.geometryEditorDragMove(event.screenCoordinate)
    }

    /**
     * Called when the [doubleTapGestureRecognizer] emits a [DoubleXY] touch point.
     */
    internal fun onRecognizerDoubleTap(xy: DoubleXY) {
        // The DoubleTapEvent is emitted even when zooming is disabled; only the map movement is
        // gated.
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // Zoom in and center map.
            mapView.zoomInAnimated(focusPoint = xy, zoomFactor = interactionOptions.zoomFactor)
        }
        _onDoubleTap.tryEmit(
            DoubleTapEvent(
                screenCoordinate = xy,
                mapPoint = mapView.screenToLocation(xy),
            ),
        )
    }

    /**
     * Called when the [panGestureRecognizer] emits a [FlingEvent].
     */
    internal fun onRecognizerFling(event: FlingEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isFlingEnabled && interactionOptions.isPanEnabled) {
            // The recognizer's velocity is divided by 5 before it reaches the map; a velocity of
            // 1000 is applied as 200. Fling needs both fling and pan to be enabled.
            mapView.fling(event.velocity / 5.0)
        }
    }

    /**
     * Called when the [longPressGestureRecognizer] emits a [DoubleXY] touch point.
     */
    internal fun onRecognizerLongPress(xy: DoubleXY) {
        // A long press the geometry editor handles is not published as a LongPressEvent.
        if (!mapView.geometryEditorLongPress(xy)) {
            val longPressEvent = LongPressEvent(
                screenCoordinate = xy,
                mapPoint = mapView.screenToLocation(xy),
            )
            _onLongPress.tryEmit(longPressEvent)
        }
    }

    /**
     * Called when the [panGestureRecognizer] emits a [PanChangeEvent].
     */
    internal fun onRecognizerPanChange(event: PanChangeEvent) {
        // The PanChangeEvent is emitted even when panning is disabled; only the drag is gated.
        if (interactionOptions.isEnabled && interactionOptions.isPanEnabled) {
            mapView.drag(event.motion)
        }
        _onPan.tryEmit(event)
    }

    /**
     * Called when the [pinchGestureRecognizer] emits a [ScaleChangeEvent].
     */
    internal fun onRecognizerScaleChange(event: ScaleChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            val scale = mapView.mapScale.value
            // mapScale can be NaN, and dividing it would pass NaN on to zoomToScale. Example:
            // scale 10000 with scaleFactor 2 becomes 5000, which zooms in.
            if (!scale.isNaN()) {
                mapView.zoomToScale(scale / event.scaleFactor, event.focusPoint)
            }
        }
    }

    /**
     * Called when the [singleTapConfirmedGestureRecognizer] emits a [DoubleXY] touch point.
     */
    internal fun onRecognizerSingleTapConfirmed(xy: DoubleXY) {
        // A tap the geometry editor handles is not published as a SingleTapConfirmedEvent.
        if (!mapView.geometryEditorTap(xy)) {
            val singleTapConfirmedEvent = SingleTapConfirmedEvent(
                screenCoordinate = xy,
                mapPoint = mapView.screenToLocation(xy),
            )
            _onSingleTapConfirmed.tryEmit(singleTapConfirmedEvent)
        }
    }

    /**
     * Called when the [twoPointerTapGestureRecognizer] emits a [DoubleXY] touch point.
     */
    internal fun onRecognizerTwoPointerTap(xy: DoubleXY) {
        // The TwoPointerTapEvent is emitted even when zooming is disabled; only the zoom out is
        // gated.
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // Zoom out and center map.
            mapView.zoomOutAnimated(focusPoint = xy, zoomFactor = interactionOptions.zoomFactor)
        }
        _onTwoPointerTap.tryEmit(
            TwoPointerTapEvent(
                screenMidpoint = xy,
                mapMidpoint = mapView.screenToLocation(xy),
            ),
        )
    }

    /**
     * Starts collecting the events of the gesture recognizers while the [MapView]'s lifecycle is resumed.
     */
    internal fun onLifecycleReady() {
        // Single tap and double tap gestures.
        doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInMapViewResumed {
            onRecognizerDoubleTap(it)
        }
        singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInMapViewResumed {
            onRecognizerSingleTapConfirmed(it)
        }
        // Long press gesture.
        longPressGestureRecognizer.onLongPress.launchAndCollectInMapViewResumed {
            onRecognizerLongPress(it)
        }
        // Pan gestures.
        panGestureRecognizer.onPanChange.launchAndCollectInMapViewResumed {
            onRecognizerPanChange(it)
        }
        panGestureRecognizer.onFling.launchAndCollectInMapViewResumed {
            onRecognizerFling(it)
        }
        // Pinch gestures.
        pinchGestureRecognizer.onScaleChange.launchAndCollectInMapViewResumed {
            onRecognizerScaleChange(it)
        }
        // Rotation gestures.
        rotateGestureRecognizer.onRotationStart.launchAndCollectInMapViewResumed {
            mapViewRotator.onRotationStartEvent()
        }
        rotateGestureRecognizer.onRotationChange.launchAndCollectInMapViewResumed {
            mapViewRotator.onRotationChangeEvent(it)
        }
        // Two pointer tap gesture.
        twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInMapViewResumed {
            onRecognizerTwoPointerTap(it)
        }
        // Geometry editor drag gestures.
        geometryEditorDragRecognizer.onDragMove.launchAndCollectInMapViewResumed {
            onGeometryEditorDragRecognizerMove(it)
        }
        geometryEditorDragRecognizer.onDragEnd.launchAndCollectInMapViewResumed {
            onGeometryEditorDragRecognizerEnd(it)
        }
    }

    /**
     * The touch event callback method.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event is not consumed, and no state is updated.
        if (event == null) {
            return false
        }

        // When the mouse down event is fired,
        // if interaction options is enabled, start interaction.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && interactionOptions.isEnabled) {
            // Interaction starts only when enabled, but the ACTION_UP branch ends it on every
            // release.
            mapView.isInteracting = true
        }

        // update GestureState for recognizers each touch event
        currentGestureState.onTouch(event)

        // emit pointer down event
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // event.x and event.y are the first pointer's coordinates in this view's space. The
            // DownEvent is emitted before any recognizer sees the event.
            val screenPoint = DoubleXY(event.x.toDouble(), event.y.toDouble())
            _onDown.tryEmit(
                DownEvent(
                    screenCoordinate = screenPoint,
                    mapPoint = mapView.screenToLocation(screenPoint)
                )
            )
        }

        // delegate touch events to recognizers
        recognizers.forEach {
            // Every recognizer receives every event in the order of recognizers. None of them can
            // keep a later one from seeing the event.
            it.onTouch(event)
        }

        // emit pointer up event
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // ACTION_UP comes only when the last pointer lifts; releasing an earlier pointer
            // arrives as ACTION_POINTER_UP and emits no UpEvent.
            val screenPoint = DoubleXY(event.x.toDouble(), event.y.toDouble())
            _onUp.tryEmit(
                UpEvent(
                    screenCoordinate = screenPoint,
                    mapPoint = mapView.screenToLocation(screenPoint)
                )
            )
            // end interaction
            mapView.isInteracting = false
        }

        // A cancelled gesture cancels the geometry editor's interaction.
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture emits no UpEvent.
            mapView.geometryEditorCancel()
            // end interaction
            mapView.isInteracting = false
        }
        // Returning true for every non-null event keeps this view receiving the rest of the
        // gesture; Android stops sending later events of a gesture to a listener that returns
        // false for its ACTION_DOWN.
        return true
    }

    /**
     * A class that manages the rotation of the [MapView] from rotation gestures.
     */
    inner class MapViewRotator {
        /**
         * The current rotation of the [MapView].
         */
        private var currentRotation: Double = 0.0

        /**
         * Called when the [rotateGestureRecognizer] emits a [RotationChangeEvent].
         */
        fun onRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
            // The rotation is built up from per-event deltas and normalized each time.
            // onRotationStartEvent reseeds it from the map.
            currentRotation = normalize(currentRotation + rotationChangeEvent.deltaSinceLastEvent)

            // Affect rotate only when the rotation options say to do so.
            if (interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
                // The accumulated rotation is always tracked, but it is applied to the map only
                // when rotation is enabled, after snapToNorth with the configured threshold.
                mapView.rotate(
                    snapToNorth(
                        currentRotation,
                        interactionOptions.snapToNorthThreshold,
                    ),
                    rotationChangeEvent.midpoint,
                )
            }
        }

        /**
         * Called when the [rotateGestureRecognizer] signals the start of a rotation.
         */
        fun onRotationStartEvent() {
            // Seeding from the map's actual rotation makes a new gesture continue from where the
            // map is, including rotations made by other means.
            currentRotation = mapView.mapRotation.value
        }
    }
}
